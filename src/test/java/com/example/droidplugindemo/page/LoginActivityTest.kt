package com.example.droidplugindemo.page

import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.page.about.AboutActivity
import com.example.droidplugindemo.page.login.LoginActivity
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.ConfigManager
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun oneKeyLoginNeedsTheAgreementThenSignsInAndResumesTheWaitingScreen() {
        AppHost.server
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup()
        var resumedSignedIn = false
        ConfigManager.registerVerifyCallback(host.get()) { resumedSignedIn = true }
        ConfigManager.verifyThen(host.get()) { throw AssertionError("not signed in yet") }
        host.pause()
        val login = AppHost.follow() as LoginActivity

        login.binding.firstText.performClick()
        AppHost.idle()
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        assertNull(AppHost.nextStarted())
        assertFalse(login.isFinishing || AppUtils.getUserInfo().isLogin)

        login.binding.secondImage.performClick()
        login.binding.firstText.performClick()
        AppHost.await { login.isFinishing }
        assertTrue(AppUtils.getUserInfo().isLogin)
        host.resume()
        assertTrue(resumedSignedIn)
    }

    @Test
    fun weChatLoginExchangesTheCodeForAUser() {
        AppHost.server
        val login = AppHost.start(LoginActivity::class.java)
        login.binding.secondImage.performClick()
        login.binding.secondText.performClick()
        LiveEventBus.get<String>("wei_xin_login_result").post("wx-code-1")
        AppHost.await { login.isFinishing }
        assertTrue(AppUtils.getUserInfo().isLogin)
    }
}
