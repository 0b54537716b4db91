/*
 * Builds a GradientDrawable with a fill, corners and a stroke, and converts dp to pixels through
 * DrawableUtils.
 */
package com.origin.uilibrary

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** Sizes in dp and plain shape backgrounds. */
object UiUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DrawableUtils.dp2px(context, dp)

    @JvmStatic
    fun shapeBuilder() = ShapeBuilder()

    class ShapeBuilder {
        private val drawable = GradientDrawable()
        private var strokeWidth = 1
        private var strokeColor: Int? = null

        fun solidColor(color: Int) = apply { drawable.setColor(color) }
        fun strokeWidth(px: Int) = apply { strokeWidth = px }
        fun strokeColor(color: Int) = apply { strokeColor = color }
        fun cornerRadius(px: Int) = apply { drawable.cornerRadius = px.toFloat() }
        // The stroke is applied only here, and only if a color was given, so its two setters can
        // be called in any order. The width defaults to 1px.
        fun build(): GradientDrawable = drawable.apply { strokeColor?.let { setStroke(strokeWidth, it) } }
    }
}
