/*
 * Drives the login screen under Robolectric along its two sign-in paths and reads the sign-in
 * state from AppUtils.getUserInfo(). The one-key test shows that the tap is refused until the
 * agreement image is tapped. It then expects sign-in, the screen to finish, and a verify callback
 * registered by a paused host screen to fire when that host resumes. The WeChat test sends canned
 * SDK replies through weChatReplies: a cancel must change nothing, and a success code must sign
 * the user in.
 */
package com.example.droidplugindemo.page

import android.os.Bundle
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.page.about.AboutActivity
import com.example.droidplugindemo.page.login.LoginActivity
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.ConfigManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun oneKeyLoginNeedsTheAgreementThenSignsInAndResumesTheWaitingScreen() {
        AppHost.server
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup()
        var resumedSignedIn = false
        // verifyThen's block throws, so the test fails if that block runs while the user is signed
        // out; only the callback registered here may fire, and only after sign-in.
        ConfigManager.registerVerifyCallback(host.get()) { resumedSignedIn = true }
        ConfigManager.verifyThen(host.get()) { throw AssertionError("not signed in yet") }
        // The host is paused here so that its resume at the end is the event that must set
        // resumedSignedIn.
        host.pause()
        val login = AppHost.follow() as LoginActivity

        // Without the agreement, the one-key tap must only show the toast: nothing is started, the
        // screen stays open and the user stays signed out.
        login.binding.firstText.performClick()
        AppHost.idle()
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        assertNull(AppHost.nextStarted())
        assertFalse(login.isFinishing || AppUtils.getUserInfo().isLogin)

        // Tapping secondImage first is the only change that lets the same firstText tap go
        // through.
        login.binding.secondImage.performClick()
        login.binding.firstText.performClick()
        AppHost.await { login.isFinishing }
        assertTrue(AppUtils.getUserInfo().isLogin)
        host.resume()
        assertTrue(resumedSignedIn)
    }

    /** Plays WeChat's part: its reply goes out through the SDK's message channel and starts the entry it names. */
    private fun weChatReplies(errCode: Int, code: String?) {
        val app = RuntimeEnvironment.getApplication()
        // The reply carries the given errCode and code with state "login"; toBundle writes these
        // response fields into the bundle that the channel sends.
        val reply = Bundle().also { SendAuth.Resp().apply { this.errCode = errCode; this.code = code; state = "login" }.toBundle(it) }
        reply.putString("wx_token_key", "com.tencent.mm.openapi.token")
        assertTrue(MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; content = "weixin://sendresp?appid=" + AppUtils.WX_APP_ID; bundle = reply
        }))
        // Whatever activity the channel started must finish by itself once it has handled the
        // reply.
        assertTrue(AppHost.follow().isFinishing)
    }

    @Test
    fun weChatLoginExchangesTheCodeForAUser() {
        AppHost.server
        val login = AppHost.start(LoginActivity::class.java)
        login.binding.secondImage.performClick()
        login.binding.secondText.performClick()
        val posted = ArrayList<String>()
        LiveEventBus.get<String>("wei_xin_login_result").observeForever { posted.add(it) }

        // A cancelled reply with no code must leave the screen open, the user signed out and
        // nothing posted on the wei_xin_login_result bus.
        weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL, null)
        AppHost.idle()
        assertFalse(login.isFinishing || AppUtils.getUserInfo().isLogin)
        assertEquals(emptyList<String>(), posted)

        // Only an ERR_OK reply with a code ends with the login screen finishing and the user
        // signed in.
        weChatReplies(BaseResp.ErrCode.ERR_OK, "wx-code-1")
        AppHost.await { login.isFinishing }
        assertTrue(AppUtils.getUserInfo().isLogin)
    }
}
