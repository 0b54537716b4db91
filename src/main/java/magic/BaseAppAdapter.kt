/*
 * Gives the list screens a RecyclerView adapter whose rows are data-bound layouts. Subclasses
 * create holders, usually through inflateHolder, and fill a row from its item. The base looks the
 * item up in the shared list, wires click and long-click to the registered listeners, and then
 * delegates. The list is held by reference, so changes the owner makes to it show only after
 * refresh or refreshItem.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row's view holder, with the row's binding. */
class AppViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Base of the list adapters: rows are data-bound layouts over the given list (read live), with
 * item click and long-click listeners.
 */
abstract class BaseAppAdapter<T>(list: List<T>, val context: Context) : RecyclerView.Adapter<AppViewHolder>() {
    /**
     * The same list object the caller passed, never copied, so getItemCount follows its current
     * size.
     */
    val items: List<T> = list
    private var itemClickListener: OnItemClickListener<T>? = null
    private var itemLongClickListener: OnItemLongClickListener? = null

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T, view: View? = null)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(position: Int)
    }

    /**
     * Receives an inflater built from the parent's context, so inflated rows pick up the parent's
     * theme.
     */
    protected abstract fun onCreateViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): AppViewHolder

    protected abstract fun onBindViewHolder(holder: AppViewHolder, item: T, position: Int)

    /** A holder for a row inflated from the layout, with its binding. */
    protected fun inflateHolder(inflater: LayoutInflater, parent: ViewGroup, @LayoutRes layoutId: Int): AppViewHolder =
        AppViewHolder(
            ViewDataBinding.inflateInternal(inflater, layoutId, parent, false, DataBindingUtil.getDefaultComponent())
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        onCreateViewHolder(LayoutInflater.from(parent.context), viewType, parent)

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = items[position]
        // The position is read from the holder at click time, because rows may have moved since
        // binding; the item is the one captured when the row was bound.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.bindingAdapterPosition, item, it) }
        holder.itemView.setOnLongClickListener {
            itemLongClickListener?.onItemLongClick(holder.bindingAdapterPosition)
            // Returns true, consuming the long press, only when a long-click listener is set;
            // otherwise the press passes on to the view.
            itemLongClickListener != null
        }
        onBindViewHolder(holder, item, position)
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        itemLongClickListener = listener
    }

    /**
     * Rebinds every row, which is needed after the shared list changes size or order.
     */
    fun refresh() = notifyDataSetChanged()

    fun refreshItem(position: Int) = notifyItemChanged(position)
}
