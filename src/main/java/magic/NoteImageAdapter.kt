/*
 * Shows a list of strings, each handed to ImageEngine as an image source, except the add tile.
 * isDeleteState is the one shared switch: changing it calls refresh, and each bind reads it to
 * show or hide the delete marks.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import cn.v8box.transparent.R

/** A note's pictures; the entry "1" is the add tile. In delete state each picture shows its delete mark. */
class NoteImageAdapter(list: List<String>, context: Context) : BaseAppAdapter<String>(list, context) {
    val isDeleteState = ObservableBoolean(false)

    init {
        isDeleteState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // ObservableBoolean notifies only when the value actually changes, so setting the
            // value it already holds does not call refresh.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = refresh()
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) =
        inflateHolder(inflater, parent, R.layout.item_note_image)

    override fun onBindViewHolder(holder: AppViewHolder, item: String, position: Int) {
        // Both lookups use !!, so a layout without iv_note_image or iv_note_delete fails with
        // NullPointerException.
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_note_image)!!
        if (item == "1") image.setImageResource(R.drawable.note_add_placeholder)
        else ImageEngine.getInstance().loadImage(context, item, image)
        holder.itemView.findViewById<View>(R.id.iv_note_delete)!!.visibility =
            if (isDeleteState.get() && item != "1") View.VISIBLE else View.GONE
    }
}
