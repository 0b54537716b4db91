/*
 * Offers two status bar styles: a white bar with dark icons, or a transparent bar with the layout
 * extended beneath it. init, fillWindows and StatusBar.setup are other names for these.
 */
package com.origin.utils.statusBar

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Status bar looks: a light bar with dark icons, or content drawn under a transparent bar. */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        // Assigning this replaces every system UI flag that was set before.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun init(activity: Activity) = setStatusBar(activity)

    @JvmStatic
    fun setImmersive(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // The content starts under the bar, so layouts must leave room for it themselves.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun fillWindows(activity: Activity) = setImmersive(activity)
}

object StatusBar {
    @JvmStatic
    fun setup(activity: Activity) = StatusBarUtils.setImmersive(activity)
}
