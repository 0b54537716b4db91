/*
 * Converts dp to pixels and builds one GradientDrawable per Builder. Each setter changes that
 * drawable at once and returns the builder, and build hands back that same instance.
 */
package com.origin.uilibrary

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Shape drawables built in code, and dp to px. */
object DrawableUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private val drawable = GradientDrawable()

        fun solid(color: Int) = apply { drawable.setColor(color) }

        fun gradient(orientation: GradientDrawable.Orientation, startColor: Int, endColor: Int) = apply {
            drawable.orientation = orientation
            drawable.colors = intArrayOf(startColor, endColor)
        }

        fun radius(radius: Int) = apply { drawable.cornerRadius = radius.toFloat() }

        /** Corner radii: top left, top right, bottom right, bottom left. */
        fun radii(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) = apply {
            // Each corner needs both an x and a y radius, so (8, 8, 0, 0) becomes [8, 8, 8, 8, 0,
            // 0, 0, 0].
            drawable.cornerRadii = listOf(topLeft, topRight, bottomRight, bottomLeft)
                .flatMap { listOf(it.toFloat(), it.toFloat()) }.toFloatArray()
        }

        private var strokeWidth = 0

        fun strokeWidth(width: Int) = apply { strokeWidth = width }

        // The stroke uses whatever width has been set so far, so call strokeWidth first; otherwise
        // the width is 0.
        fun strokeColor(color: Int) = apply { drawable.setStroke(strokeWidth, color) }

        fun build(): Drawable = drawable
    }
}
