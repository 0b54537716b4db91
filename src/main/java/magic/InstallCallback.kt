/*
 * Result types and single-method callbacks for installing and starting apps; fun interface lets
 * Kotlin callers pass a lambda.
 */
package magic

import com.example.droidplugindemo.data.AppItemEx

/** The answer of VmosManager.addApp: code 100 installed, 101 failed with msg. */
class InstallResult(val code: Int, val appInfo: AppItemEx, val msg: String?)

fun interface InstallCallback {
    fun onResult(result: InstallResult)
}

/** The answer of VmosManager.startApp: code 200 started, 201 not started with msg. */
class VmosResult(val code: Int, val msg: String?)

fun interface VmosCallback {
    fun onResult(result: VmosResult)
}
