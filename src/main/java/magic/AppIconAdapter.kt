/*
 * Shows a list of icon choices and marks one of them as selected. The base adapter calls
 * onCreateViewHolder to inflate each row and onBindViewHolder to fill it. A bound row shows its
 * selection badges only when its position equals selectedPosition.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.AppIconBean

/**
 * 应用图标列表Adapter
 */
class AppIconAdapter(list: List<AppIconBean>, context: Context) :
    BaseAppAdapter<AppIconBean>(list, context) {

    /**
     * Read once from AppSettings when the adapter is built; rows show a new value only after they
     * are bound again.
     */
    var selectedPosition = AppSettings.getAppIconIndex()

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): AppViewHolder {
        return inflateHolder(inflater, parent, R.layout.item_app_icon)
    }

    override fun onBindViewHolder(holder: AppViewHolder, item: AppIconBean, position: Int) {
        val binding = holder.binding as AppIconBinding
        binding.item = item

        if (position == selectedPosition){
            binding.selectedIcon.visibility = View.VISIBLE
            binding.checkIcon.visibility = View.VISIBLE
        }else{
            binding.selectedIcon.visibility = View.GONE
            binding.checkIcon.visibility = View.GONE
        }
    }
}
