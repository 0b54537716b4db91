/*
 * Shows a launch screen for one plugin app, starts it through the CalviTia engine, and closes once
 * the engine reports that the app has come up. The companion's launch opens this screen directly
 * when the app has been opened before or the user is VIP. Otherwise it opens the pay page with a
 * timestamp key and waits for a matching "checkVipPayPage" reply, which may lead to a ModeDialog
 * and a LaunchGuard callback that opens the screen. Once open, the screen shows the icon and name,
 * listens for engine events, and on a start event records the start, marks the first open and
 * finishes.
 */
package com.example.droidplugindemo.page.plugin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.data.AppStartInfo
import com.example.droidplugindemo.page.pay.PayActivity
import com.example.droidplugindemo.page.splash.SplashViewModel
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.ConfigManager
import com.example.droidplugindemo.vmos.VmosManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.origin.utils.log.LogUtils
import com.calvitia.sdk.CalviTia
import com.calvitia.sdk.event.OnReceivedEventListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import magic.AppSettings
import magic.BaseVmActivity
import magic.DataBindingAdapters
import magic.LaunchGuard
import magic.ModeDialog
import magic.PluginAppLauncherActivityBinding
import magic.ResumeAware

class PluginAppLauncherActivity : BaseVmActivity<PluginAppLauncherActivityBinding, SplashViewModel>(R.layout.activity_plugin_app_launcher),
    View.OnClickListener, OnReceivedEventListener {

    /**
     * Set in initViewMode from the "AppInfo" extra; reading it before then throws.
     */
    lateinit var appInfo: AppItemEx

    companion object {

        /**
         * The extra key must match the one read in initViewMode.
         */
        fun open(activity: Activity, appInfo: AppItemEx) {
            val intent = Intent(activity, PluginAppLauncherActivity::class.java)
            intent.putExtra("AppInfo", appInfo)
            activity.startActivity(intent)
        }

        fun launch(appInfo: AppItemEx) {
            // The foreground activity is both the LiveEventBus lifecycle owner and the dialog
            // host; with no foreground AppCompatActivity, nothing happens.
            val activity = StealthApplication.instance.foregroundActivity as? AppCompatActivity ?: return

            //已经打开过一次，允许所有用户打开
            if (!AppSettings.isFirstOpenApp()) {
                open(activity, appInfo)
                return
            }

            // 如果当前是VIP用户，允许打开
            if (AppUtils.getUserInfo().isVipType()) {
                open(activity, appInfo)
                return
            }

            // 不是VIP
            val startTime = System.currentTimeMillis()

            // The observer is bound to the activity's lifecycle, and each call adds another one;
            // each observer only acts on its own key.
            LiveEventBus.get("checkVipPayPage", String::class.java).observe(activity) {
                checkPayAndLaunch(startTime, activity, appInfo, it)
            }
            PayActivity.startWithRequestKey(startTime.toString())
        }

        /**
         * Runs three checks in order (isAddApp, key match, isStartApp), and any failure returns
         * silently with no dialog.
         */
        private fun checkPayAndLaunch(
            startTime: Long,
            activity: AppCompatActivity,
            appInfo: AppItemEx,
            result: String?
        ) {
            if (!ConfigManager.config.isAddApp()) {
                return
            }

            if (startTime.toString() != result) {
                return
            }

            LogUtils.log("获取内容=====》")

            //是否开启应用启动功能
            if (!ConfigManager.config.isStartApp()) {
                return
            }
            // Confirm only reopens the pay page; cancel arranges for this screen to open when
            // LaunchGuard reports that launching is allowed.
            ModeDialog(activity, object : ModeDialog.Listener {
                override fun onConfirm(dialog: ModeDialog) {
                    dialog.dismiss()
                    PayActivity.start()
                }

                override fun onCancel(dialog: ModeDialog) {
                    dialog.dismiss()
                    // ResumeAware is tested first, so an activity of both types takes this branch.
                    if (activity is ResumeAware) {
                        activity.setOnResumeListener(object : LaunchGuard.Callback {
                            override fun onResult(allowLaunch: Boolean) {
                                if (allowLaunch) {
                                    open(activity, appInfo)
                                }
                            }

                            override fun onDismiss() {}
                        })

                        // The WeakReference lets the activity be collected even while LaunchGuard
                        // holds it.
                        LaunchGuard.attachResumeAware(WeakReference(activity))

                    } else if (activity is BaseVmActivity<*, *>) {
                        activity.setLaunchGuardCallback(object : LaunchGuard.Callback {
                            override fun onResult(allowLaunch: Boolean) {
                                if (allowLaunch) {
                                    open(activity, appInfo)
                                }
                            }

                            override fun onDismiss() {}
                        })

                        LaunchGuard.attachVmActivity(WeakReference(activity))
                    }

                }
            }).show()
        }
    }

    /**
     * Runs for event 1008, or for 1006 with method "onResume". Unregistering first stops later
     * events from calling it again on this screen.
     */
    fun launchApp() {
        // The engine sends 1008 and then 1006 "onResume" for one start: it is recorded once.
        CalviTia.get().unregisterReceivedEventListener(this)
        viewModel.recordAppStart(AppStartInfo(appInfo.packageName, appInfo.appName))
        // Posting to the UI thread makes finish run on the main thread, whichever thread delivered
        // the event.
        runOnUiThread {
            finishAfterLaunch()
        }

    }

    private fun finishAfterLaunch() {
        // 在launchApp之后执行的操作
        AppSettings.markFirstOpenApp()
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where the screen closes before any start event has unregistered the
        // listener.
        CalviTia.get().unregisterReceivedEventListener(this)
    }

    override fun onReceivedEvent(eventCode: Int, data: Bundle?) {
        when (eventCode) {
            1008 -> {
                launchApp()
            }

            1005 -> {
                // Clears the first-open mark, so the next launch goes through the VIP and pay
                // checks again.
                AppSettings.clearFirstOpenApp()
                finish()
            }

            1006 -> {
                if (data != null) {
                    // The package name is read and then discarded.
                    data.getString("base_info_package_name")
                    val method = data.getString("method_name")
                    LogUtils.log("PluginAppLauncherActivity===>  onReceivedEvent   $method")

                    if (method == "onResume") {
                        launchApp()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View?) {

    }

    override fun initViewMode() {
        // A missing extra falls back to an empty AppItemEx rather than failing.
        appInfo = intent.getParcelableExtra<AppItemEx>("AppInfo") ?: AppItemEx()

        // A bitmap is used only when there is no icon URI; otherwise both views load from the URI.
        if (appInfo.iconUri == null) {
            contentViewBinding.ivAppIcon.setImageBitmap(appInfo.appIcon)
            contentViewBinding.ivAppIcon2.setImageBitmap(appInfo.appIcon)
        } else {
            DataBindingAdapters.setAnyImage(contentViewBinding.ivAppIcon, appInfo.iconUri)
            DataBindingAdapters.setAnyImage(contentViewBinding.ivAppIcon2, appInfo.iconUri)
        }

        appInfo.appName?.let {
            contentViewBinding.tvName.text = it
        }

        LogUtils.log("启动 launchApp b $appInfo  ")

        // Registered here and removed in launchApp or onDestroy, so events before initViewMode are
        // not received.
        CalviTia.get().registerReceivedEventListener(this)
        viewModel.launchCoroutine {

            // saveAppInfo runs on the IO dispatcher inside the view model's coroutine scope, off
            // the main thread.
            launch(Dispatchers.IO) {
                VmosManager.instance.saveAppInfo(appInfo)
            }
        }
    }

}
