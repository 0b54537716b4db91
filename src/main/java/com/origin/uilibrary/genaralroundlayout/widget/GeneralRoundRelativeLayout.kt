package com.origin.uilibrary.genaralroundlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** A RelativeLayout of the maker's UI library; its corner rounding is left to the background. */
open class GeneralRoundRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
