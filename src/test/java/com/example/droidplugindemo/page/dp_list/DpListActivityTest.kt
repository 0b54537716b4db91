/*
 * Tests DpListActivity in its two modes, chosen by the "title" extra: phone-info protection and
 * app hiding. pick() reproduces the start-for-result round trip by hand. It starts AddAppActivity
 * from the recorded request, picks a row of its ListView or backs out, then hands that activity's
 * result code and intent back to the list through receiveResult. Apps added in one list are
 * expected in VmosManager.instance.apps and show up again in a list opened in the other mode.
 */
package com.example.droidplugindemo.page.dp_list

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.DeviceApps
import com.example.droidplugindemo.page.InstallResultActivity
import com.example.droidplugindemo.page.add_app.AddAppActivity
import com.example.droidplugindemo.page.modify.ModifyDpInfoActivity
import com.example.droidplugindemo.vmos.VmosManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DpListActivityTest {
    private fun list(title: String) = AppHost.start(
        Intent(RuntimeEnvironment.getApplication(), DpListActivity::class.java).putExtra("title", title)
    ) as DpListActivity

    /**
     * A RecyclerView creates no view holders until it is measured and laid out; measure(0, 0)
     * passes unspecified specs and layout gives it a fixed frame.
     */
    private fun rows(a: DpListActivity): RecyclerView = a.binding.dpRecycler.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }

    /** Taps add, picks the app at [position] in AddAppActivity (or cancels) and hands the answer back. */
    private fun pick(a: DpListActivity, position: Int?) {
        a.binding.dpAdd.performClick()
        val request = shadowOf(a).nextStartedActivityForResult
        val add = AppHost.start(request.intent) as AddAppActivity
        // Backing out leaves AddAppActivity with a cancelled result and no data, which
        // receiveResult still delivers.
        if (position == null) add.onBackPressed()
        else (add.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView).let { it.performItemClick(it, position, 0) }
        shadowOf(a).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }

    @Test
    fun addsAppsFromThePhoneAndOpensThemByMode() {
        DeviceApps.install("com.demo.chat" to "Chat", "com.demo.maps" to "Maps")
        val a = list("手机信息保护")
        assertEquals(View.VISIBLE, a.binding.dpEmpty.visibility)

        // A cancelled pick must add nothing to VmosManager.
        pick(a, null)
        AppHost.idle()
        assertEquals(0, VmosManager.instance.apps.size)

        // Picks 0 then 1 each start something (an install result screen for the first). Picking 1
        // again is a duplicate and is expected to end in a toast containing 已添加 instead, leaving
        // two apps.
        pick(a, 0)
        AppHost.await { AppHost.nextStarted()?.component?.className == InstallResultActivity::class.java.name }
        pick(a, 1)
        AppHost.await { AppHost.nextStarted() != null }
        pick(a, 1)
        AppHost.await { ShadowToast.getTextOfLatestToast()?.contains("已添加") == true }
        // The list is reloaded by hand before its items and the empty view are checked.
        a.viewModel.loadDpList()
        AppHost.await { a.viewModel.appItems.size == 2 }
        assertEquals(View.GONE, a.binding.dpEmpty.visibility)
        assertEquals(listOf("Chat", "Maps"), VmosManager.instance.apps.map { it.appName })

        // In protection mode a row tap opens ModifyDpInfoActivity for that app.
        rows(a).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ModifyDpInfoActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        // The hiding list sees the same two apps; confirming the dialog on row 0 must leave only
        // Maps.
        val hide = list("应用隐藏")
        AppHost.await { hide.viewModel.appItems.size == 2 }
        rows(hide).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.await { hide.viewModel.appItems.map { it.appName } == listOf("Maps") }
    }
}
