/*
 * Builds and shows a yes/no prompt for quitting one app. The yes button stops that app and then
 * calls onExit; the no button only closes the prompt.
 */
package magic

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.vmos.VmosManager

/** Asks before stopping the clone; on yes it is stopped and the caller is told. */
class ExitDialog(private val activity: Activity, private val app: AppItemEx, private val onExit: () -> Unit) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setMessage("确定退出 ${app.appName} 吗？")
        .setPositiveButton("退出") { _, _ ->
            VmosManager.instance.stopApp(app)
            onExit()
        }
        .setNegativeButton("取消", null)
        .show()
}
