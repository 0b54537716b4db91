/*
 * Shows a fixed install-progress message. setup must run before show, and the dialog cannot be
 * dismissed by back or by outside touches.
 */
package magic

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

/** Shown while VmosManager installs an app into the space. */
class InstallDialog(activity: Activity) : Dialog(activity) {
    fun setup() {
        setCancelable(false)
        setContentView(TextView(context).apply { text = "正在安装…"; setPadding(64, 48, 64, 48) })
    }
}
