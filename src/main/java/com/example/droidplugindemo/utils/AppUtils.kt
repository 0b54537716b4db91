package com.example.droidplugindemo.utils

import android.content.Context
import android.widget.Toast
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.UserInfoBean
import com.google.gson.Gson

/** App-wide helpers: messages, the lock, and the signed-in user kept on the device. */
class AppUtils {
    companion object {
        private const val USER_INFO = "user_info"
        private var locked = true

        private val prefs
            get() = StealthApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE)

        @JvmStatic
        fun showToast(message: String?) {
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
            user.setLogin(true)
            prefs.edit().putString(USER_INFO, Gson().toJson(user)).apply()
        }

        @JvmStatic
        fun clearUserInfo() = prefs.edit().remove(USER_INFO).apply()

        /** The line under the login buttons that the user agrees to. */
        @JvmStatic
        fun getAgreementText(): CharSequence = "我已阅读并同意《用户协议》和《隐私政策》"

        @JvmStatic
        fun getStatusBarHeight(): Int {
            val resources = StealthApplication.instance.resources
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
    }
}
