/*
 * Shows document entries as rows with a check mark and keeps the picked ones keyed by file path.
 * toggleSelection and setAllSelected change that map, then changed() publishes the count through
 * the observable, tells the listener whether every row is picked, and redraws. onBindViewHolder
 * reads the same map to show or hide each check.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableInt
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.ExtendLocalMedia

/** Document tiles with a check each; the selection is kept by path, its size in getSelectedCount(). */
class DocFileSelectAdapter(
    private val listener: SelectAllListener, list: List<ExtendLocalMedia>, context: Context,
) : BaseAppAdapter<ExtendLocalMedia>(list, context) {
    /**
     * LinkedHashMap keeps picks in the order they were made. Items that share a path fill one
     * entry, so such a list never reaches the all-selected state.
     */
    private val selected = LinkedHashMap<String, ExtendLocalMedia>()
    private val selectedCount = ObservableInt(0)

    fun getSelectedCount(): ObservableInt = selectedCount

    fun getSelectedMap(): Map<String, ExtendLocalMedia> = selected

    fun setAllSelected(all: Boolean) {
        selected.clear()
        if (all) items.forEach { selected[it.path] = it }
        changed()
    }

    fun toggleSelection(position: Int) {
        val item = items[position]
        // remove returns null only when the path was not picked, so one call both tests and
        // unselects.
        if (selected.remove(item.path) == null) selected[item.path] = item
        changed()
    }

    private fun changed() {
        selectedCount.set(selected.size)
        // An empty list reports false, even though zero picked equals zero items.
        listener.onSelectAllChanged(items.isNotEmpty() && selected.size == items.size)
        refresh()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) =
        inflateHolder(inflater, parent, R.layout.item_doc_file)

    override fun onBindViewHolder(holder: AppViewHolder, item: ExtendLocalMedia, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.iv_doc_icon)!!.setImageResource(item.res)
        holder.itemView.findViewById<TextView>(R.id.tv_doc_name)!!.text = item.fileName
        holder.itemView.findViewById<TextView>(R.id.tv_doc_date)!!.text = item.dataStr
        holder.itemView.findViewById<View>(R.id.iv_doc_check)!!.visibility =
            if (selected.containsKey(item.path)) View.VISIBLE else View.INVISIBLE
    }
}
