/*
 * Returns the width, in pixels, from the context's display metrics.
 */
package magic

import android.content.Context

/** Screen sizes. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
