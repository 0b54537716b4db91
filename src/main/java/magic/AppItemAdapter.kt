/*
 * Shows importable apps in a grid by binding each AppItemEx to an inflated row. Entries flagged as
 * the add icon get alpha value 0 on their icon view, and all others get 2.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.AppItemEx

/**
 * 导入应用Adapter
 */
class AppItemAdapter(list: List<AppItemEx>, context: Context) :
    BaseAppAdapter<AppItemEx>(list, context) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): AppViewHolder {
        return inflateHolder(inflater, parent, R.layout.item_import_app_grid)
    }

    override fun onBindViewHolder(holder: AppViewHolder, item: AppItemEx, position: Int) {
        // Throws ClassCastException if the holder's binding is not an AppItemBinding.
        val binding = holder.binding as AppItemBinding
        binding.item = item
        if (item.isAddIcon){
            binding.iconView.setAlphaValue(0f)
        }else{
            binding.iconView.setAlphaValue(2f)
        }
    }
}
