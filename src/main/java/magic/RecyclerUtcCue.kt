/*
 * Sets the view's top padding to the window's top inset each time insets are applied, keeping its
 * left, right and bottom padding.
 */
package magic

import android.app.Activity
import android.view.View
import com.origin.utils.log.Logger

/** Keeps a view clear of the status bar that the screen draws under. */
object RecyclerUtcCue {
    @JvmStatic
    fun bind(activity: Activity, view: View, tag: String) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        Logger.log(tag, "bound ${activity.localClassName}")
    }
}
