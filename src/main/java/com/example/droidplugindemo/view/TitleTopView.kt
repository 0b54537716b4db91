/*
 * Builds a title bar from three TextViews in a horizontal row. The texts are filled from the
 * layout's attributes when the view is created and can be changed later through the setters.
 * Clicks go to the TitleTopAction once one is set; until then, back finishes the host Activity and
 * the right text does nothing.
 */
package com.example.droidplugindemo.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.v8box.transparent.R

/**
 * A screen's title bar: back on the left, the title, and an optional text on the right. Back
 * finishes the screen unless an action is set. The layout sets the texts with app:titleStr and
 * app:tvRight.
 */
class TitleTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TitleTopAction {
        fun onBackClick()
        fun onRightClick()
    }

    /**
     * The padding of 32 is in raw pixels, not dp.
     */
    private val back = TextView(context).apply { text = "‹"; textSize = 28f; setPadding(32, 0, 32, 0) }
    private val title = TextView(context).apply { textSize = 18f; gravity = Gravity.CENTER }
    private val right = TextView(context).apply { textSize = 15f; setPadding(32, 0, 32, 0) }
    private var action: TitleTopAction? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        // This is 48dp in pixels, for example 144 at density 3.0.
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        listOf(back, title, right).forEach { it.setTextColor(Color.parseColor("#222222")) }
        addView(back)
        // A zero width with weight 1 gives the title all the space between back and right, which
        // keeps the right text at the edge.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(right)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleTopView)
        // An attribute missing from the layout, or a null attrs, reads as null and leaves the text
        // empty.
        title.text = a.getString(R.styleable.TitleTopView_titleStr)
        right.text = a.getString(R.styleable.TitleTopView_tvRight)
        a.recycle()
        // A set action returns Unit, not null, so finish is skipped. With no action set and a
        // context that is not itself an Activity, the click does nothing.
        back.setOnClickListener { action?.onBackClick() ?: (context as? Activity)?.finish() }
        right.setOnClickListener { action?.onRightClick() }
    }

    fun setTitleTopAction(action: TitleTopAction) {
        this.action = action
    }

    fun setTitleStr(text: String?) {
        title.text = text
    }

    fun setTvRight(text: String?) {
        right.text = text
    }
}
