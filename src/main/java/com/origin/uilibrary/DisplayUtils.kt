/*
 * Converts dp to pixels with the same rounding as DrawableUtils.dp2px, which does the work.
 */
package com.origin.uilibrary

import android.content.Context

/** Display units. */
object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DrawableUtils.dp2px(context, dp)
}
