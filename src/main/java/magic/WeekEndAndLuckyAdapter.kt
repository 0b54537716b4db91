/*
 * Inflates item_week_end_and_lucky for each row and sets the offer as the binding's item; the
 * binding writes the texts. setItemClickListener only forwards to the base class's
 * setOnItemClickListener.
 */
package magic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.v8box.transparent.R
import com.example.droidplugindemo.data.WeekEndAndLuckyBean

/** The offers of the weekend promotion; a tap picks one. */
class WeekEndAndLuckyAdapter(list: List<WeekEndAndLuckyBean>, context: Context) :
    BaseAppAdapter<WeekEndAndLuckyBean>(list, context) {

    fun setItemClickListener(listener: OnItemClickListener<WeekEndAndLuckyBean>) = setOnItemClickListener(listener)

    override fun onCreateViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): AppViewHolder =
        inflateHolder(inflater, parent, R.layout.item_week_end_and_lucky)

    /**
     * Setting item marks the binding dirty and requests a rebind, so the texts are written when
     * that rebind runs, not during this call.
     */
    override fun onBindViewHolder(holder: AppViewHolder, item: WeekEndAndLuckyBean, position: Int) {
        (holder.binding as WeekEndAndLuckyItemBinding).item = item
    }
}
