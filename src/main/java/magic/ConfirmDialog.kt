/*
 * Wraps a platform AlertDialog with a title, a message and two buttons, built once when the
 * wrapper is constructed. Each button hands this wrapper to the listener, and the platform dialog
 * then closes itself.
 */
package magic

import android.app.Activity
import android.app.AlertDialog

/** A question with two answers: the cancel text calls onCancel, the confirm text onConfirm. */
class ConfirmDialog(
    activity: Activity, title: String, message: String, cancelText: String, confirmText: String,
    listener: Listener,
) {
    interface Listener {
        fun onConfirm(dialog: ConfirmDialog)
        fun onCancel(dialog: ConfirmDialog)
    }

    /**
     * Built eagerly in the initializer, so constructing the wrapper already needs the activity,
     * even if show is never called.
     */
    val dialog: AlertDialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        .setNegativeButton(cancelText) { _, _ -> listener.onCancel(this) }
        .setPositiveButton(confirmText) { _, _ -> listener.onConfirm(this) }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
