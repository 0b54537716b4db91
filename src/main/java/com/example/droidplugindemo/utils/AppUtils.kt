/*
 * Gathers static helpers that Java can call through @JvmStatic. The signed-in user is stored as
 * JSON under one key in the private "user" preferences: saveUserInfo writes it with login forced
 * on, getUserInfo reads it back or returns a default user, and clearUserInfo removes it. The web
 * helpers all lead to WebActivity.launch. The agreement text builds its links from ConfigUtils
 * items.
 */
package com.example.droidplugindemo.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.ToolsBean
import com.example.droidplugindemo.data.UserInfoBean
import com.example.droidplugindemo.page.web.WebActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** App-wide helpers: messages, the lock, and the signed-in user kept on the device. */
class AppUtils {
    companion object {
        private const val USER_INFO = "user_info"
        private var locked = true

        /**
         * The preferences are fetched from the application on each use, so they can be read before
         * any activity exists.
         */
        private val prefs
            get() = StealthApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE)

        @JvmStatic
        fun showToast(message: String?) {
            // A null message becomes empty text.
            Toast.makeText(StealthApplication.getInstance(), message ?: "", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showMessage(message: String?) = showToast(message)

        /** Whether the calculator still stands before the app in this run. */
        @JvmStatic
        fun setLocked(locked: Boolean) {
            this.locked = locked
        }

        /** The signed-in user, or a user with isLogin false. */
        @JvmStatic
        fun getUserInfo(): UserInfoBean =
            prefs.getString(USER_INFO, null)?.let { Gson().fromJson(it, UserInfoBean::class.java) } ?: UserInfoBean()

        @JvmStatic
        fun saveUserInfo(user: UserInfoBean) {
            // Login is forced on, so every stored user reads back as signed in. isLogin is false
            // only for the default bean.
            user.setLogin(true)
            prefs.edit().putString(USER_INFO, Gson().toJson(user)).apply()
        }

        /**
         * After clearing, getUserInfo returns the default signed-out user.
         */
        @JvmStatic
        fun clearUserInfo() = prefs.edit().remove(USER_INFO).apply()

        /** The line under the login buttons that the user agrees to; each title opens its page. */
        @JvmStatic
        fun getAgreementText(): CharSequence {
            val text = SpannableString("我已阅读并同意《用户协议》和《隐私政策》")
            // The config items are read when the text is built, so a config loaded later does not
            // change this text.
            for ((title, item) in listOf("《用户协议》" to ConfigUtils.getUserAgreementUrl(), "《隐私政策》" to ConfigUtils.getPrivacyPolicyUrl())) {
                // For example, the first title starts at 7 and its span covers 7 to 13, and the
                // second covers 14 to 20.
                val start = text.indexOf(title)
                // ClickableSpan reacts only when the TextView showing it has a LinkMovementMethod.
                text.setSpan(object : ClickableSpan() {
                    // The item's content is used as the URL and its title as the page title.
                    override fun onClick(widget: View) = openWebPage(item.content, item.title)
                }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return text
        }

        @JvmStatic
        fun getStatusBarHeight(): Int {
            val resources = StealthApplication.instance.resources
            // The height is looked up by name in the platform's resources. The method returns 0
            // when the name is not defined.
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

        /** The WeChat app id the sign-in request goes out with. */
        const val WX_APP_ID = "wx0000000000000000"

        /** Asks WeChat for a sign-in; its code comes back on LiveEventBus "wei_xin_login_result". */
        @JvmStatic
        fun goOtherLogin() {
            val api = WXAPIFactory.createWXAPI(StealthApplication.getInstance(), WX_APP_ID, true)
            // The app id is registered before the request is sent.
            api.registerApp(WX_APP_ID)
            // When sendReq returns false, for example because WeChat is not installed, a toast is
            // shown instead.
            if (!api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" })) showToast("请先安装微信")
        }

        /** Opens the page in the app's WebActivity. */
        @JvmStatic
        @JvmOverloads
        fun openWebPage(url: String?, title: String? = "") = WebActivity.launch(title, url)

        @JvmStatic
        fun openUrl(url: String?) = openWebPage(url)

        @JvmStatic
        fun openLink(url: String?, title: String?) = openWebPage(url, title)

        /** The members' tools that the tools dialog lists. */
        @JvmStatic
        fun loadTools(tools: MutableList<ToolsBean>) {
            val context = StealthApplication.getInstance()
            // The list is cleared first, so repeated calls do not duplicate entries.
            tools.clear()
            // There are four tools in a fixed order, each with its drawable loaded from the app's
            // resources.
            listOf(
                "应用分身" to cn.v8box.transparent.R.drawable.home_icon_calculator,
                "私密空间" to cn.v8box.transparent.R.drawable.home_icon_notes,
                "隐藏任务" to cn.v8box.transparent.R.drawable.home_icon_weather,
                "更换图标" to cn.v8box.transparent.R.drawable.home_add_icon
            ).forEach { (label, icon) -> tools.add(ToolsBean(label, ContextCompat.getDrawable(context, icon))) }
        }
    }
}
