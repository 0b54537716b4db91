/*
 * A text view whose title reads its current text on every call.
 */
package magic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One row of a settings list; its title is the text shown. */
class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    val title: String get() = text.toString()
}
