/*
 * Builds and shows the dialog at once, returning it so the caller can dismiss it; cancelling
 * closes it without removing anything or calling onDone.
 */
package magic

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.vmos.VmosManager

/** For an app also installed on the phone: removes its clone from the space, then calls back. */
class AppActionDialog(private val activity: Activity, private val app: AppItemEx, private val onDone: () -> Unit) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(app.appName)
        .setMessage("该应用已安装在手机上，是否从空间中移除？")
        .setPositiveButton("移除") { _, _ ->
            VmosManager.instance.removeApp(app)
            // Runs after removeApp returns, on the click's thread.
            onDone()
        }
        .setNegativeButton("取消", null)
        .show()
}
