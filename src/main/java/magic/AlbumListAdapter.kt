/*
 * Shows each PrivateFileBean as one row of item_private_file, handing the bean to the row's
 * binding to fill.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.PrivateFileBean

/** The device's albums as tiles: cover, count and name (PrivateFileItemBinding). */
class AlbumListAdapter(list: List<PrivateFileBean>, context: Context) : BaseAppAdapter<PrivateFileBean>(list, context) {
    /**
     * Every view type inflates the same layout.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) =
        inflateHolder(inflater, parent, R.layout.item_private_file)

    /**
     * The holder's binding must be a PrivateFileItemBinding, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: AppViewHolder, item: PrivateFileBean, position: Int) =
        (holder.binding as PrivateFileItemBinding).setBean(item)
}
