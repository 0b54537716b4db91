/*
 * Inflates item_tool for every row and gives each row its ToolsBean through the binding's setTool.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.ToolsBean

/** The tools grid of the tools dialog. */
class ToolsListAdapter(list: List<ToolsBean>, context: Context) : BaseAppAdapter<ToolsBean>(list, context) {

    override fun onCreateViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): AppViewHolder =
        inflateHolder(inflater, parent, R.layout.item_tool)

    /**
     * The cast fails with ClassCastException unless the binding of item_tool extends
     * ToolBindingBase.
     */
    override fun onBindViewHolder(holder: AppViewHolder, item: ToolsBean, position: Int) {
        (holder.binding as ToolBindingBase).setTool(item)
    }
}
