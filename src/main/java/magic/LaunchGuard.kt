/*
 * Answers a launch check at once from the saved user's VIP state, through the callback a screen
 * holds.
 */
package magic

import com.example.droidplugindemo.utils.AppUtils
import java.lang.ref.WeakReference

/** Decides, back from the pay offer, whether the cloned app may open: only for a VIP user. */
object LaunchGuard {
    interface Callback {
        fun onResult(allowLaunch: Boolean)
        fun onDismiss()
    }

    /**
     * onResult always comes before onDismiss. A null callback, or a WeakReference whose screen has
     * been collected, gets neither call.
     */
    private fun check(callback: Callback?) {
        callback?.onResult(AppUtils.getUserInfo().isVipType())
        callback?.onDismiss()
    }

    @JvmStatic
    fun attachResumeAware(activity: WeakReference<out ResumeAware>) = check(activity.get()?.onResumeListener)

    @JvmStatic
    fun attachVmActivity(activity: WeakReference<out BaseVmActivity<*, *>>) = check(activity.get()?.launchGuard)
}

/** A screen that keeps the LaunchGuard callback for the launch it started. */
interface ResumeAware {
    /**
     * May be null; check then calls nothing.
     */
    val onResumeListener: LaunchGuard.Callback?
    fun setOnResumeListener(listener: LaunchGuard.Callback)
}
