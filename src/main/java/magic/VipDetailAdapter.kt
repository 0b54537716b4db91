/*
 * Inflates item_vip_detail for each row and copies the VIPDetailBean's icon, title and description
 * into the binding by hand, because that binding binds nothing itself.
 */
package magic

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.VIPDetailBean
import java.lang.ref.WeakReference

/** Rows of the detail page's VIP protections. */
class VipDetailAdapter(list: MutableList<VIPDetailBean>, activity: WeakReference<Activity>) :
    BaseAppAdapter<VIPDetailBean>(list, activity.get()!!) {

    override fun onCreateViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) =
        inflateHolder(inflater, parent, R.layout.item_vip_detail)

    override fun onBindViewHolder(holder: AppViewHolder, item: VIPDetailBean, position: Int) {
        val b = holder.binding as ItemVipDetailBinding
        b.icon.setImageDrawable(item.icon)
        b.title.text = item.title
        b.desc.text = item.desc
    }
}
