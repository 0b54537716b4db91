/*
 * Tests when the detail screen's launch action opens a cloned app in PluginAppLauncherActivity and
 * how that launcher reacts to crash reports. launchThroughPayPage walks the detour taken while the
 * user is not yet a VIP. The detail screen sends the user to PayActivity. That page is built
 * directly with Robolectric, bought from (the answer is unpaid) and torn down. The detail screen
 * is then resumed and the ModeDialog it shows is cancelled. Only after grantVip does that path
 * continue into the launcher. After a successful first open, a later tap goes straight to the
 * launcher.
 */
package com.example.droidplugindemo.page.plugin

import android.content.Intent
import com.calvitia.sdk.CalviTia
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.addToSpace
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.page.detail.AppDetailActivity
import com.example.droidplugindemo.page.pay.PayActivity
import com.example.droidplugindemo.signIn
import magic.AppSettings
import magic.ModeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PluginAppLauncherActivityTest {
    /** Taps launch on the detail page, tries to buy on the pay page, leaves it and declines the offer. */
    private fun launchThroughPayPage(screen: ActivityController<AppDetailActivity>) {
        val detail = screen.get()
        detail.binding.layoutLaunch.performClick()
        val payIntent = AppHost.nextStarted()!!
        assertEquals(PayActivity::class.java.name, payIntent.component!!.className)
        // The pay page is built from the captured intent instead of being followed, so the test
        // controls its whole lifecycle.
        val page = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup()
        // Buying waits until an offer is selected and the user has loaded, so the tap has both.
        AppHost.await { page.get().viewModel.selected != null && page.get().viewModel.user.value != null }
        page.get().binding.checkBox.performClick()
        page.get().binding.textFour.performClick()
        AppHost.await { page.get().viewModel.payMessage.value == "未支付" }
        // The detail screen is paused while the pay page lives and resumed after it is destroyed;
        // the ModeDialog is expected after that resume.
        screen.pause()
        page.pause().stop().destroy()
        screen.resume()
        AppHost.idle()
        (ShadowDialog.getLatestDialog() as ModeDialog).cancelButton.performClick()
        AppHost.idle()
    }

    @Test
    fun onlyAVipUserGetsTheAppOpenedThroughThePayPath() {
        val userId = signIn("launch-user")
        val (_, maps) = addToSpace("com.demo.chat" to "Chat", "com.demo.maps" to "Maps")
        val screen = Robolectric.buildActivity(
            AppDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AppDetailActivity::class.java).putExtra("AppItemEx", maps)
        ).setup()
        val detail = screen.get()

        launchThroughPayPage(screen)
        // For a non-VIP user the detour ends with nothing started.
        assertNull(AppHost.nextStarted())

        AppHost.server.grantVip(userId, 4, 0)
        launchThroughPayPage(screen)
        // As a VIP the same path starts the launcher. It must finish and report a single start,
        // for Maps, to the server.
        val launcher = AppHost.follow()
        AppHost.await { launcher.isFinishing && AppHost.server.appStarts().isNotEmpty() }
        AppHost.idle()
        assertEquals(listOf("com.demo.maps"), AppHost.server.appStarts().map { it["packageName"] })
        // CalviTia records runs as package:user, here Maps in user 0, and the first-open mark is
        // cleared by this launch.
        assertTrue(CalviTia.get().getRuns().contains("com.demo.maps:0"))
        assertFalse(AppSettings.isFirstOpenApp())

        detail.binding.layoutLaunch.performClick()
        // With the first open done, the launch tile no longer goes through the pay page.
        assertEquals(PluginAppLauncherActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun aCrashClearsTheFirstOpenMarkAndClosesAndAClosedLauncherHearsNoMore() {
        AppSettings.markFirstOpenApp()
        val app = AppItemEx().apply { packageName = "com.demo.notes"; appName = "Notes" }
        val launcher = Robolectric.buildActivity(
            PluginAppLauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PluginAppLauncherActivity::class.java).putExtra("AppInfo", app)
        ).setup()
        // While the launcher is alive, a crash report for its package in user 0 finishes it and
        // turns isFirstOpenApp back to true.
        CalviTia.get().reportCrash("com.demo.notes", 0, IllegalStateException("boom"))
        assertTrue(launcher.get().isFinishing)
        assertTrue(AppSettings.isFirstOpenApp())

        // Once the launcher is destroyed, the same report leaves the fresh mark untouched, so
        // isFirstOpenApp stays false.
        launcher.pause().stop().destroy()
        AppSettings.markFirstOpenApp()
        CalviTia.get().reportCrash("com.demo.notes", 0, IllegalStateException("boom"))
        assertFalse(AppSettings.isFirstOpenApp())
    }
}
