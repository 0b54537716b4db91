/*
 * Shows one tile per stored image URL followed by an add tile, capped at four positions. Both view
 * types inflate the same layout and differ only in which icons are visible. Tapping the add tile
 * forwards its position to the registered listener. Tapping a delete icon asks for confirmation,
 * removes that URL and rebinds everything.
 */
package magic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.v8box.transparent.R
import com.bumptech.glide.Glide
import kotlin.math.min

class FeedbackAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        const val TYPE_ADD = 0
        const val TYPE_ITEM = 1

        /**
         * This cap counts the add tile too, so the add tile only appears while at most three URLs
         * are stored.
         */
        private const val MAX_ITEMS = 4
    }

    private val items = mutableListOf<String>()
    fun getItemList() = items

    private var itemClickListener: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // The add tile sits just past the last URL; once four URLs exist, the count stops before
        // that position, so no add tile is shown.
        return if (position == items.size) {
            TYPE_ADD
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // Example: two URLs give 3 positions, two images plus add; four or more give 4 positions,
        // all images, and URLs past the fourth are not displayed.
        return min(items.size + 1, MAX_ITEMS)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.recycler_item_feedback, null)
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(view)
        } else {
            AddViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            TYPE_ITEM -> {
                holder as ItemViewHolder
                // ITEM is returned only for positions below items.size, so this index is in range.
                val item = items[position]
                holder.bindItem(item)
                holder.binding.deleteIcon.setOnClickListener {
                    // The captured position is the one from this bind, and the dialog later
                    // removes exactly that index.
                    this@FeedbackAdapter.showDeleteConfirm(position,it)
                }
            }
            TYPE_ADD -> {
                holder as AddViewHolder
                holder.bindAddView()
                holder.binding.root.setOnClickListener {
                    this@FeedbackAdapter.dispatchItemClick(position, it)
                }
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding = FeedbackItemBinding.bind(itemView)

        fun bindItem(url: String?) {
            with(binding) {
                binding.imageView.visibility = View.VISIBLE
                binding.addIcon.visibility = View.GONE
                binding.deleteIcon.visibility = View.VISIBLE
                // Glide applies rounded corners of radius 40 as a bitmap transform before loading
                // the URL into imageView.
                val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(40))
                Glide.with(context).load(url).apply(requestOptions).into(imageView)
            }
        }
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding = FeedbackItemBinding.bind(itemView)

        fun bindAddView() {
            with(binding) {
                binding.imageView.visibility = View.GONE
                binding.addIcon.visibility = View.VISIBLE
                binding.deleteIcon.visibility = View.GONE
            }
        }
    }

    fun addUrl(url: String) {
        items.add(url)
        notifyDataSetChanged()
    }

    fun addUrls(list: List<String>?) {
        // New URLs go in front of existing ones, and a null list fails the non-null assertion.
        items.addAll(0, list!!)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private fun dispatchItemClick(position: Int, view: View) {
        if (this.itemClickListener != null) this.itemClickListener?.onItemClick(position)
    }

    private fun showDeleteConfirm(position: Int, view: View) {
        val cd = ModeDialog(context, "注意", "确定删除?", confirmText = "删除", callback = object : ModeDialog.Callback {
            override fun onCancel(modeDialog: ModeDialog) {}
            override fun onConfirm(modeDialog: ModeDialog) {
                modeDialog.dismiss()
                // Removal is by index, then a full notify rebinds every row so the delete
                // listeners capture their new positions.
                getItemList().removeAt(position)
                notifyDataSetChanged()
            }
        })
        cd.show()
    }
}
