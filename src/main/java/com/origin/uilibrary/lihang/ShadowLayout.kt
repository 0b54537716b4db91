package com.origin.uilibrary.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame drawn as a raised card (its shadow comes from the elevation). */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        elevation = 4 * resources.displayMetrics.density
    }
}
