/*
 * Drives the account, invitation and about screens against AppServer. signIn logs in through
 * ApiClient, then each test clicks the real views and checks the stored user, the toasts and what
 * the server recorded. Waits go through AppHost.await, except the delete countdown, which needs
 * the looper clock advanced.
 */
package com.example.droidplugindemo.page

import android.os.Looper
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.data.BaseNetBean
import com.example.droidplugindemo.data.UserInfoBean
import com.example.droidplugindemo.page.about.AboutActivity
import com.example.droidplugindemo.page.account.AccountActivity
import com.example.droidplugindemo.page.invitation_code.InvitationCodeActivity
import com.example.droidplugindemo.page.web.WebActivity
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.ConfigManager
import com.example.droidplugindemo.utils.ConfigUtils
import kotlinx.coroutines.runBlocking
import magic.ApiClient
import magic.ModeDialog
import magic.ParameterizedTypeBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /** Signs in at the server with a one-key token, as the login screen does, and keeps the user. */
    private fun signIn(token: String): UserInfoBean = runBlocking {
        // Touched first so that ApiClient points at the server before the request.
        AppHost.server
        val type = ParameterizedTypeBuilder.newBuilder(BaseNetBean::class.java).addTypeArgument(UserInfoBean::class.java).build()
        val bean = ApiClient.request(ApiClient.getTokenLoginUrl(), type, this, mapOf("token" to token)) as BaseNetBean<*>
        (bean.data as UserInfoBean).also { AppUtils.saveUserInfo(it) }
    }

    /**
     * Casts whatever dialog was shown last; any other dialog type fails with ClassCastException.
     */
    private fun confirmDialog() = (ShadowDialog.getLatestDialog() as ModeDialog).confirmButton

    @Test
    fun logoutClearsTheUserAndCloses() {
        signIn("phone-a")
        val account = AppHost.start(AccountActivity::class.java)
        account.contentViewBinding.textBottom.performClick()
        confirmDialog().performClick()
        AppHost.await { account.isFinishing }
        assertFalse(AppUtils.getUserInfo().isLogin)
    }

    @Test
    fun deleteAccountWaitsFiveSecondsThenTheServerForgetsTheUser() {
        val user = signIn("phone-b")
        val account = AppHost.start(AccountActivity::class.java)
        account.contentViewBinding.textTop.performClick()
        // The delete dialog starts with a countdown of 5 and the confirm text 注销, so confirm is
        // disabled and reads "注销 (5s)".
        assertFalse(confirmDialog().isEnabled)
        assertEquals("注销 (5s)", confirmDialog().text.toString())
        // Advances the looper clock by 5 s, running the five posted ticks (4, 3, 2, 1, then 0);
        // the last tick enables confirm. AppHost.idle alone would not move time.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertTrue(confirmDialog().isEnabled)
        confirmDialog().performClick()
        AppHost.await { account.isFinishing }
        assertFalse(AppUtils.getUserInfo().isLogin)
        // Signing in again with the same token gives a new user id, which shows the server no
        // longer has the old user.
        assertNotEquals(user.userId, signIn("phone-b").userId)
    }

    @Test
    fun deleteAccountShowsTheServerMessageWhenRefused() {
        signIn("phone-c")
        val account = AppHost.start(AccountActivity::class.java)
        // Replaces the stored user after the screen has started and before the delete request.
        AppUtils.saveUserInfo(UserInfoBean()) // a user the server does not know
        account.contentViewBinding.textTop.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        confirmDialog().performClick()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "未登录" }
        assertFalse(account.isFinishing)
    }

    @Test
    fun invitationCodeRefusedShowsTheMessageAcceptedCloses() {
        signIn("phone-d")
        val screen = AppHost.start(InvitationCodeActivity::class.java)
        // Three submits in order: an empty field, a code the server refuses, and one it accepts.
        // lastInvitationCode then confirms the accepted code reached the server.
        screen.binding.submitButton.performClick()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "请输入邀请码" }
        screen.binding.editCode.setText("NOPE")
        screen.binding.submitButton.performClick()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "邀请码无效" }
        assertFalse(screen.isFinishing)
        screen.binding.editCode.setText("INVITE2024")
        screen.binding.submitButton.performClick()
        AppHost.await { screen.isFinishing }
        assertEquals("INVITE2024", AppHost.server.lastInvitationCode())
    }

    @Test
    fun aboutRowsOpenTheConfigPages() {
        AppHost.server
        // runBlocking makes the config refresh finish before AboutActivity starts.
        runBlocking { ConfigManager.refresh() }
        val about = AppHost.start(AboutActivity::class.java)
        assertTrue(AppHost.texts(about).containsAll(listOf("隐空间", "1.0.0")))
        about.contentViewBinding.svTwo.performClick()
        // Robolectric records a started activity without opening it, so nextStarted takes the
        // intent from the row click, and the test starts it by hand below.
        val intent = AppHost.nextStarted()!!
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(AppHost.server.baseUrl() + "privacy.html", intent.getStringExtra(WebActivity.URL))
        // Fetches the configured URL over HTTP to check that the server answers 200 with the
        // privacy text. It then opens WebActivity with the same intent and looks for that text on
        // screen.
        val page = URL(intent.getStringExtra(WebActivity.URL)).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue("隐私政策" in page.inputStream.readBytes().toString(Charsets.UTF_8))
        assertTrue("隐私政策" in AppHost.texts(AppHost.start(intent)))
    }
}
