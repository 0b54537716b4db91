/*
 * Adds section-head rows to a base quick adapter by registering a head layout under view type -99.
 * Optionally it registers a second layout under -100. Head rows bypass the base binding and are
 * passed to convertItem, or to convertItemWithPayloads for partial updates, with the item found at
 * the position minus N0(). Other rows bind through the base class.
 */
package magic

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class SectionedQuickAdapter<T : SectionItem, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes sectionHeadResId: Int,
    data: MutableList<T>? = null
) : com.chad.library.adapter.base.c<T, VH>(data) {

    private val sectionHeadLayoutResId: Int

    companion object {
        private const val SECTION_HEAD_TYPE = -99

        private const val NORMAL_TYPE = -100
    }

    init {
        sectionHeadLayoutResId = sectionHeadResId
        // This runs inside the primary constructor, so the head layout is registered before the
        // secondary constructor's body registers layoutResId.
        o2(SECTION_HEAD_TYPE, sectionHeadResId)
    }

    constructor(
        @LayoutRes sectionHeadResId: Int,
        @LayoutRes layoutResId: Int,
        data: MutableList<T>? = null
    ) : this(sectionHeadResId, data) {
        setSectionHeadLayoutId(layoutResId)
    }

    override fun k1(viewType: Int): Boolean {
        // The head type is added to whatever types the base k1 already accepts.
        return super.k1(viewType) || viewType == SECTION_HEAD_TYPE
    }

    abstract fun convertItem(helper: VH, item: T)

    open fun convertItemWithPayloads(helper: VH, item: T, payloads: MutableList<Any>) {}

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SECTION_HEAD_TYPE) {
            // The item index is the adapter position minus N0(); for example, if N0() is 1,
            // position 3 reads S0(2). The cast to T is unchecked.
            convertItem(holder, S0(position - N0()) as T)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, so the call is routed to the two-argument
            // overload and its head-type check.
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == SECTION_HEAD_TYPE) {
            convertItemWithPayloads(holder, S0(position - N0()) as T, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setSectionHeadLayoutId(@LayoutRes layoutResId: Int) {
        o2(NORMAL_TYPE, layoutResId)
    }
}
