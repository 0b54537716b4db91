package com.origin.uilibrary.genaralroundlayout.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout of the maker's UI library; its corner rounding is left to the background. */
open class GeneralRoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
