/*
 * Keeps a process-wide reference to itself and tracks the activity most recently created or
 * resumed. This lets code without its own Context start screens or show a blocking loading dialog
 * over whatever is on top. onCreate must run before any companion accessor is read, since app is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. showLoading and
 * hideLoading share the single loading field, so at most one dialog is held at a time.
 */
package com.example.droidplugindemo

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import com.umeng.umverify.UMVerifyHelper

/** The application: keeps the activity in the foreground and shows the loading dialog on it. */
class StealthApplication : Application() {
    var foregroundActivity: Activity? = null
        private set
    private var loading: Dialog? = null

    /** The one-key login SDK. */
    val umVerifyHelper: UMVerifyHelper by lazy { UMVerifyHelper.getInstance(this, null) }

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                foregroundActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                foregroundActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Identity check: destroying an older activity behind the current one leaves the
                // tracked activity in place.
                if (foregroundActivity === activity) foregroundActivity = null
            }
        })
    }

    fun showLoading(message: String = "") {
        // With no tracked activity nothing is shown, and the call returns quietly.
        val activity = foregroundActivity ?: return
        // Any dialog already held is dismissed first, so repeated calls replace the dialog instead
        // of stacking a second one.
        hideLoading()
        loading = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setTitle(message)
            // Not cancelable by back or outside touch, so the dialog stays until hideLoading runs.
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        // Dismisses only a dialog that is still showing, and the field is cleared either way.
        loading?.takeIf { it.isShowing }?.dismiss()
        loading = null
    }

    companion object {
        private lateinit var app: StealthApplication

        /**
         * Renames the JVM getter so it does not clash with the getInstance() function below, which
         * would otherwise have the same JVM signature.
         */
        @get:JvmName("instanceRef")
        val instance: StealthApplication get() = app

        @JvmStatic
        fun getInstance(): StealthApplication = app

        @JvmStatic
        fun getAppContext(): Context = app
    }
}
