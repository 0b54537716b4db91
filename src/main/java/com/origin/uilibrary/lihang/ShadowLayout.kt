/*
 * Gives the frame a flat light fill and a 4dp elevation, for example 12px at density 3. The color
 * background supplies the outline that the shadow follows.
 */
package com.origin.uilibrary.lihang

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/** A card-like frame: a light background with a small elevation. */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.parseColor("#f5f6fa"))
        elevation = 4 * resources.displayMetrics.density
    }
}
