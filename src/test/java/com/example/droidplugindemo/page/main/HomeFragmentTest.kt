package com.example.droidplugindemo.page.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.data.BaseNetBean
import com.example.droidplugindemo.data.UserInfoBean
import com.example.droidplugindemo.dialog.ActiveDialog
import com.example.droidplugindemo.dialog.ToolsDialog
import com.example.droidplugindemo.dialog.WeekEndAndLuckyDialog
import com.example.droidplugindemo.page.change_icon.ChangeIconActivity
import com.example.droidplugindemo.page.detail.AppDetailActivity
import com.example.droidplugindemo.page.dp_list.DpListActivity
import com.example.droidplugindemo.page.hide_tasks.HideTasksActivity
import com.example.droidplugindemo.page.login.LoginActivity
import com.example.droidplugindemo.page.main.fragment.home.HomeFragment
import com.example.droidplugindemo.page.password.PasswordGuideActivity
import com.example.droidplugindemo.page.pay.PayActivity
import com.example.droidplugindemo.page.plugin.PluginAppLauncherActivity
import com.example.droidplugindemo.page.private_space.PrivateSpaceActivity
import com.example.droidplugindemo.page.quick_exit.QuickExitActivity
import com.example.droidplugindemo.page.transit.TransitActivity
import com.example.droidplugindemo.page.web.WebActivity
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.ConfigManager
import com.example.droidplugindemo.vmos.VmosManager
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import magic.ApiClient
import magic.AppSettings
import magic.CalculatorActivity
import magic.InstallCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Assigned only by start(), so every test calls start() before reading the fragment's views or
     * view model.
     */
    private lateinit var home: HomeFragment

    private fun start(): MainActivity {
        AppHost.server
        val main = AppHost.start(MainActivity::class.java)
        home = main.supportFragmentManager.fragments.first() as HomeFragment
        return main
    }

    /** Signs in at the server stand-in, as the login screen does. */
    private fun login(): UserInfoBean = runBlocking {
        // The anonymous TypeToken keeps the generic argument, so the reply's data is parsed as
        // UserInfoBean rather than a raw map.
        val type = object : TypeToken<BaseNetBean<UserInfoBean>>() {}.type
        // The request runs in the runBlocking scope with a fixed token; its data is saved through
        // AppUtils.saveUserInfo just as a real sign-in would save it.
        val reply = ApiClient.request(ApiClient.baseUrl + "api/login/token", type, this, mapOf("token" to "t")) as BaseNetBean<*>
        (reply.data as UserInfoBean).also { AppUtils.saveUserInfo(it) }
    }

    private fun clone(pkg: String) {
        var done = false
        val callback = InstallCallback { done = true }
        // The clone gets packageName and appName both set to pkg, and clone() blocks until the
        // install callback has run once.
        VmosManager.instance.addApp(AppItemEx().apply { packageName = pkg; appName = pkg }, WeakReference(callback))
        AppHost.await { done }
    }

    /**
     * Throws if nothing was started, so a missing navigation fails the test at this call.
     */
    private fun started(): Class<*> = Class.forName(AppHost.nextStarted()!!.component!!.className)

    /**
     * The grid is measured and laid out on every call because findViewHolderForAdapterPosition
     * only returns holders that are already laid out.
     */
    private fun tile(position: Int): View {
        val grid = home.mBinding.recyclerView
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun gridOfClonesLaunchesDetailsAndAdds() {
        start()
        // With no clones the list still holds one entry, and the add button is shown in place of
        // the grid. Signed out, that button leads to login.
        AppHost.await { home.viewModel.appInfoList.size == 1 }
        assertEquals(View.VISIBLE, home.mBinding.btnAddApp.visibility)
        assertEquals(View.GONE, home.mBinding.recyclerView.visibility)
        home.mBinding.btnAddApp.performClick()
        assertEquals(LoginActivity::class.java, started())

        clone("com.example.one")
        clone("com.example.two")
        home.viewModel.requestApps()
        // Two clones plus the one extra entry give 3. Positions 0 and 1 follow the clone order,
        // and position 2 is the add tile checked below.
        AppHost.await { home.viewModel.appInfoList.size == 3 }
        assertEquals(View.VISIBLE, home.mBinding.recyclerView.visibility)
        tile(0).performClick()
        // While signed out, even a clone tile leads to login rather than launching.
        assertEquals(LoginActivity::class.java, started())

        // After signing in and marking the first open, a tap launches PluginAppLauncherActivity
        // with the clone in the "AppInfo" extra. A long press opens the detail screen instead.
        login()
        AppSettings.markFirstOpenApp()
        tile(1).performClick()
        val launch = AppHost.nextStarted()!!
        assertEquals(PluginAppLauncherActivity::class.java.name, launch.component!!.className)
        assertEquals("com.example.two", launch.getParcelableExtra<AppItemEx>("AppInfo")!!.packageName)
        tile(0).performLongClick()
        assertEquals(AppDetailActivity::class.java, started())
        tile(2).performClick()
        val add = AppHost.nextStarted()!!
        assertEquals(DpListActivity::class.java.name, add.component!!.className)
        // The trailing tile opens DpListActivity in add mode via EXTRA_ADD_APP.
        assertTrue(add.getBooleanExtra(DpListActivity.EXTRA_ADD_APP, false))
    }

    @Test
    fun bannerClicksByType() {
        start()
        val banner = home.mBinding.banner
        AppHost.await { banner.realCount == 3 }
        // Child 0 is fetched once and reused after each showPage. The click is only tried after
        // its image has loaded.
        val page = banner.getChildAt(0)
        AppHost.await { (page as ImageView).drawable != null }
        banner.showPage(0)
        page.performClick()
        val view = AppHost.nextStarted()!!
        // Banner types differ: page 0 opens b0.html in an ACTION_VIEW intent, page 1 opens
        // PayActivity, and page 2 opens b2.html inside WebActivity through its URL extra.
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(AppHost.server.baseUrl() + "b0.html", view.dataString)
        banner.showPage(1)
        page.performClick()
        assertEquals(PayActivity::class.java, started())
        banner.showPage(2)
        page.performClick()
        assertEquals(AppHost.server.baseUrl() + "b2.html", AppHost.nextStarted()!!.getStringExtra(WebActivity.URL))
    }

    @Test
    fun promotionBuysUnpaidThenOffersTheWeekend() {
        login()
        // The opening counter is reset so the dialog sequence below starts from zero openings.
        AppSettings.resetActiveNum()
        start()
        AppHost.await { home.mBinding.layoutActive.visibility == View.VISIBLE }
        // The countdown is shown as two-digit hours, minutes and seconds.
        assertTrue(home.mBinding.tvActiveTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        AppHost.await { home.mBinding.ivActive.drawable != null }

        // Purchases are counted from here, because other tests may already have recorded some on
        // the shared server.
        val bought = AppHost.server.purchases().size
        home.mBinding.layoutActive.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ActiveDialog
        AppHost.await { dialog.binding.showImage.drawable != null && dialog.binding.buyButton.drawable != null }
        assertTrue("立即购买" in AppHost.texts(dialog.window!!.decorView))
        dialog.binding.secondOption.performClick()
        assertTrue(dialog.binding.secondOption.isSelected)
        dialog.binding.buyButton.performClick()
        AppHost.await { AppHost.server.purchases().size == bought + 1 }
        // Choosing the second option buys goods "101" with payWay 1. The server answers unpaid,
        // which shows the toast and closes the dialog.
        assertEquals("101", AppHost.server.purchases().last()["goodsId"])
        assertEquals(1, AppHost.server.purchases().last()["payWay"])
        AppHost.await { ShadowToast.getTextOfLatestToast() == "未支付" }
        assertFalse(dialog.isShowing)
        // The closed dialog's countdown no longer ticks.
        val left = dialog.binding.countdownText.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(left, dialog.binding.countdownText.text.toString())
        // One opening has been counted so far.
        assertEquals(1, AppSettings.getActiveNum())

        // The second opening, once closed, brings the weekend offer up by itself.
        home.mBinding.layoutActive.performClick()
        (ShadowDialog.getLatestDialog() as ActiveDialog).binding.closeButton.performClick()
        // The counter drops back to 0 once the weekend dialog has come up.
        AppHost.await { ShadowDialog.getLatestDialog() is WeekEndAndLuckyDialog }
        assertEquals(0, AppSettings.getActiveNum())
        val week = ShadowDialog.getLatestDialog() as WeekEndAndLuckyDialog
        assertTrue(week.interactiveMode)
        week.binding.ivClose.performClick()
        // Tapping ivClose on the weekend dialog brings up a ToolsDialog listing 4 tools, with a
        // price label on its action text.
        val tools = ShadowDialog.getLatestDialog() as ToolsDialog
        assertEquals(4, tools.binding.toolsList.adapter!!.itemCount)
        assertEquals("立即购买(0.0007元/天)", tools.binding.actionText.text.toString())
        tools.binding.actionText.performClick()
        // After the tools action and the weekend confirm, the weekend dialog is gone and a second
        // purchase, for goods "201", is recorded.
        week.binding.btnConfirm.performClick()
        assertFalse(week.isShowing)
        AppHost.await { AppHost.server.purchases().size == bought + 2 }
        assertEquals("201", AppHost.server.purchases().last()["goodsId"])
    }

    @Test
    fun expiredPromotionHidesItsEntry() {
        start()
        AppHost.await { home.mBinding.layoutActive.visibility == View.VISIBLE }
        // An end time one millisecond in the past makes the next tap report expiry and hide the
        // entry.
        home.bindActive(com.example.droidplugindemo.data.ActiveBean().apply { endTime = System.currentTimeMillis() - 1 })
        home.mBinding.layoutActive.performClick()
        assertEquals("活动已到期!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, home.mBinding.layoutActive.visibility)
    }

    @Test
    fun passwordTileSetsThePasswordTheCalculatorOpensWith() {
        start()
        home.mBinding.layoutPassword.performClick()
        val guide = AppHost.follow()
        assertTrue(guide is PasswordGuideActivity)
        // The password is typed into the guide's fields and saved; it must be stored exactly as
        // typed.
        guide.findViewById<EditText>(cn.v8box.transparent.R.id.et_password)!!.setText("2580")
        guide.findViewById<View>(cn.v8box.transparent.R.id.btn_save)!!.performClick()
        assertEquals("2580", AppSettings.getPrivacyPassword())

        val calculator = AppHost.start(CalculatorActivity::class.java)
        // The calculator must stay open on launch. Typing the saved digits in order then leads
        // through TransitActivity to MainActivity.
        assertFalse(calculator.isFinishing)
        val b = calculator.contentViewBinding
        listOf(b.btnTwo, b.btnFive, b.btnEight, b.btnZero).forEach { it.performClick() }
        assertTrue(AppHost.follow() is TransitActivity)
        assertTrue(AppHost.follow() is MainActivity)
    }

    @Test
    fun tilesOpenTheirScreens() {
        // The config is refreshed before the home screen starts.
        runBlocking { ConfigManager.refresh() }
        start()
        home.mBinding.layoutChangeIcon.performClick()
        val icons = AppHost.follow() as ChangeIconActivity
        icons.binding.rvAppIcon.measure(0, 0)
        icons.binding.rvAppIcon.layout(0, 0, 1080, 600)
        // Picking icon 2 and confirming stores index 2 and closes the picker.
        icons.binding.rvAppIcon.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        icons.binding.btnSure.performClick()
        assertEquals(2, AppSettings.getAppIconIndex())
        assertTrue(icons.isFinishing)

        home.mBinding.layoutPrivateSpace.performClick()
        assertEquals(PrivateSpaceActivity::class.java, started())
        home.mBinding.layoutHideTasks.performClick()
        assertEquals(HideTasksActivity::class.java, started())
        home.mBinding.layoutTutorial.performClick()
        assertEquals(AppHost.server.baseUrl() + "tutorial.html", AppHost.nextStarted()!!.getStringExtra(WebActivity.URL))
    }

    @Test
    fun onMiuiTheTilesOpenQuickExitAndPhoneProtection() {
        // With this manufacturer set, the change-icon tile is hidden and the shortcut label
        // changes. performClick still runs a GONE view's listener, and here that tile opens
        // QuickExitActivity.
        ShadowBuild.setManufacturer("Xiaomi")
        start()
        assertEquals(View.GONE, home.mBinding.layoutChangeIcon.visibility)
        assertEquals("快捷防窥", home.mBinding.tvShortcut.text.toString())
        // Phone protection opens DpListActivity titled with the protection mode's title.
        home.mBinding.layoutPhoneProtect.performClick()
        val list = AppHost.nextStarted()!!
        assertEquals(DpListActivity::class.java.name, list.component!!.className)
        assertEquals("手机信息保护", list.getStringExtra("title"))
        home.mBinding.layoutChangeIcon.performClick()
        val exit: Activity = AppHost.follow()
        assertTrue(exit is QuickExitActivity)
        exit.findViewById<View>(cn.v8box.transparent.R.id.btn_exit)!!.performClick()
        // The quick-exit button opens the calculator screen.
        assertEquals(CalculatorActivity::class.java, started())
    }
}
