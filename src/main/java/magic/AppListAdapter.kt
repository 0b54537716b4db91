/*
 * Binds AppItemEx rows into the item_dp_app layout. Each row's data binding gets its item and the
 * adapter-wide selectedIndex. The row is then colored from that index.
 */
package magic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.AppItemEx

/**
 * App列表Adapter
 */
class AppListAdapter(list: MutableList<AppItemEx>, context: Context) :
    BaseAppAdapter<AppItemEx>(list, context) {

    /**
     * This index is shared by every row rather than tracked per position, so all rows switch color
     * scheme together on the next rebind.
     */
    var selectedIndex: Int = 0

    public override fun onCreateViewHolder(
        inflater: LayoutInflater, viewType: Int, parent: ViewGroup
    ): AppViewHolder {
        return inflateHolder(inflater, parent, R.layout.item_dp_app)
    }

    public override fun onBindViewHolder(holder: AppViewHolder, item: AppItemEx, position: Int) {
        val binding = holder.binding as ItemDpAppBinding
        binding.item = item
        binding.selectedIndex = selectedIndex

        // Zero selects the first background and text color pair, and any other value selects the
        // second; for example, 3 gives every row the second pair.
        binding.containerLayout.setBackgroundColor(if (this@AppListAdapter.selectedIndex == 0) Color.parseColor("#ffc076") else Color.parseColor(
            "#2e64fb"
        ))
        binding.nameText.setTextColor(if (this@AppListAdapter.selectedIndex == 0) Color.parseColor("#743f0b") else Color.parseColor(
            "#ffffff"
        ))
    }

}
