/*
 * Builds its layout in code, without XML: title, message, then cancel and confirm side by side.
 * Each button passes the dialog to the callback, which then decides whether to dismiss it. tick
 * starts in init and, when there is a countdown, reposts itself on the main looper every second
 * until confirm unlocks.
 */
package magic

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A confirm dialog: title, message, cancel and confirm. With a countdown, confirm stays disabled
 * and shows the seconds left.
 */
class ModeDialog(
    context: Context,
    title: String,
    content: String,
    private val confirmText: String = "确定",
    private val callback: Callback? = null,
    private var countdown: Int = 0,
) : Dialog(context) {

    interface Callback {
        fun onConfirm(modeDialog: ModeDialog)
        fun onCancel(modeDialog: ModeDialog)
    }

    interface Listener : Callback

    /** The pay prompt shown before launching a cloned app. */
    constructor(activity: Activity, listener: Listener) :
        this(activity, "提示", "开通会员后即可继续使用", "去开通", listener)

    val confirmButton = Button(context)
    val cancelButton = Button(context).apply { text = "取消" }
    private val handler = Handler(Looper.getMainLooper())

    init {
        // This is 16dp in pixels; at density 2 (xhdpi) the padding is 32px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title; textSize = 18f })
            addView(TextView(context).apply { text = content; setPadding(0, padding, 0, padding) })
            addView(LinearLayout(context).apply {
                addView(cancelButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(confirmButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            })
        })
        // onCancel and onConfirm return Unit, so the elvis dismisses only when callback is null.
        // With a callback, the dialog stays open until the callback closes it.
        cancelButton.setOnClickListener { callback?.onCancel(this) ?: dismiss() }
        confirmButton.setOnClickListener { callback?.onConfirm(this) ?: dismiss() }
        tick()
    }

    private fun tick() {
        confirmButton.isEnabled = countdown <= 0
        confirmButton.text = if (countdown > 0) "$confirmText (${countdown}s)" else confirmText
        // The post-decrement tests the old value. A countdown of 5 shows "(5s)" and posts, then 4,
        // 3, 2 and 1. The sixth tick, 5 s after the first, sees 0, enables confirm with the bare
        // text and stops, leaving countdown at -1.
        if (countdown-- > 0) handler.postDelayed(::tick, 1000)
    }

    fun showDialog() = show()

    fun dismissDialog() = dismiss()
}
