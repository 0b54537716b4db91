/*
 * Checks which permissions are missing. If any are, it adds a headless RequestFragment that asks
 * for just those through the Activity Result API, removes itself and reports to the callback. If
 * every permission is already held, the callback hears onGranted at once with the full list.
 */
package com.origin.utils.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import magic.PermissionCallback

/** Asks for permissions; the callback hears what was granted or denied. */
object PermissionUtils {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: PermissionCallback) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return callback.onGranted(permissions.toList())
        // The activity must be a FragmentActivity, or this cast throws.
        val manager = (activity as FragmentActivity).supportFragmentManager
        // If a request is already running, this call returns silently and its callback is never
        // called.
        if (manager.findFragmentByTag(TAG) != null) return
        manager.beginTransaction().add(RequestFragment(missing.toTypedArray(), callback), TAG).commitAllowingStateLoss()
    }

    private const val TAG = "permission-request"

    /** Requests once when added, then removes itself. */
    class RequestFragment(private val permissions: Array<String> = emptyArray(), private val callback: PermissionCallback? = null) : Fragment() {
        /**
         * The launcher is registered at construction, because the API requires registration before
         * the fragment is created.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val denied = result.filterValues { !it }.keys.toList()
            // The result covers only the permissions that were missing. Asking for camera and
            // microphone while camera is already held grants a list holding just the microphone.
            if (denied.isEmpty()) callback?.onGranted(result.keys.toList()) else callback?.onDenied(denied)
        }

        override fun onStart() {
            super.onStart()
            // The list is empty when the fragment is rebuilt with the default constructor
            // arguments, which carry no callback; the fragment then just removes itself.
            if (permissions.isEmpty()) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else launcher.launch(permissions)
        }
    }
}
