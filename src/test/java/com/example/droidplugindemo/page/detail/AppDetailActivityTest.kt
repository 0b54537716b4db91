/*
 * Opens the detail screen for apps placed in the space and checks its three status labels
 * (protect, hide, hide-tasks) before and after each action. The actions are saving a device model,
 * turning on hide tasks, launching into the CalviTia runtime and the confirmed exit. Every
 * detail(...) call starts a fresh AppDetailActivity, so each label check reads the state as it is
 * loaded on open. states() waits for the first label to be filled before joining all three with ",
 * ".
 */
package com.example.droidplugindemo.page.detail

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.calvitia.sdk.CalviTia
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.DeviceApps
import com.example.droidplugindemo.R
import com.example.droidplugindemo.addToSpace
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.greendao.StealthV2DaoManager
import com.example.droidplugindemo.page.hide_tasks.HideTasksActivity
import magic.AppSettings
import magic.SwitchViewBinding
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppDetailActivityTest {
    private fun detail(app: AppItemEx) = AppHost.start(
        Intent(RuntimeEnvironment.getApplication(), AppDetailActivity::class.java).putExtra("AppItemEx", app)
    ) as AppDetailActivity

    private fun states(a: AppDetailActivity) = a.binding.let { b ->
        AppHost.await { b.tvProtectStatus.text.isNotEmpty() }
        listOf(b.tvProtectStatus.text, b.tvHideStatus.text, b.tvHideTaskStatus.text).joinToString()
    }

    @Test
    fun showsStatesAndRunsTheActions() {
        // Only Chat is installed on the device and flagged isDevInstall, and later only Chat's
        // hide label reads 未隐藏 while Maps reads 已隐藏.
        DeviceApps.install("com.demo.chat" to "Chat")
        val (chat, maps) = addToSpace("com.demo.chat" to "Chat", "com.demo.maps" to "Maps")
        chat.isDevInstall = true
        assertEquals("未保护, 已隐藏, 未隐藏", states(detail(maps)))

        detail(maps).binding.layoutModify.performClick()
        val modify = AppHost.follow()
        // A blank model (a single space) must save no device info for Maps in user 0, and the
        // screen stays open for the second try.
        modify.findViewById<EditText>(R.id.modify_model)!!.setText(" ")
        modify.findViewById<android.view.View>(R.id.modify_save)!!.performClick()
        assertNull(StealthV2DaoManager.getDpPhoneDevInfo(maps.packageName, 0))
        modify.findViewById<EditText>(R.id.modify_model)!!.setText("Pixel 9")
        modify.findViewById<android.view.View>(R.id.modify_save)!!.performClick()
        assertTrue(modify.isFinishing)

        detail(maps).binding.layoutHideTasks.performClick()
        val hide = AppHost.follow() as HideTasksActivity
        (ViewDataBinding.getBinding(hide.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)) as SwitchViewBinding)
            .shadowLayout.performClick()
        assertTrue(AppSettings.isHideTask())
        // With a saved model Maps now reads protected. The hide-task label changes for both apps
        // because isHideTask is one global setting.
        assertEquals("已保护, 已隐藏, 已隐藏", states(detail(maps)))
        assertEquals("未保护, 未隐藏, 已隐藏", states(detail(chat)))

        val vmos = detail(maps)
        // The layoutVmos action finishes the detail screen and leaves Maps running in user 0 of
        // the CalviTia runtime.
        vmos.binding.layoutVmos.performClick()
        AppHost.await { vmos.isFinishing }
        assertTrue(CalviTia.get().isRunning(maps.packageName, 0))

        val exit = detail(maps)
        // Exit first asks for confirmation; only the positive button finishes the screen and stops
        // Maps in user 0.
        exit.binding.layoutExit.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        assertTrue(exit.isFinishing)
        assertFalse(CalviTia.get().isRunning(maps.packageName, 0))
    }
}
