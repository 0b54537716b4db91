/*
 * Keeps one Config in memory. It starts with defaults that allow adding and starting apps and have
 * no items, and refresh replaces it only with a successful server reply. The named getters look
 * items up by key. verifyThen and registerVerifyCallback share the pending map: verifyThen marks
 * the activity and opens login, and the observer registered for that activity runs its callback on
 * the next resume while signed in.
 */
package com.example.droidplugindemo.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.example.droidplugindemo.data.BaseNetBean
import com.example.droidplugindemo.page.login.LoginActivity
import kotlinx.coroutines.coroutineScope
import magic.ApiClient
import magic.ParameterizedTypeBuilder
import java.util.WeakHashMap

/** The server's config (GET api/config), kept in memory once loaded; the switches are on until it says otherwise. */
class ConfigManager {
    class ConfigItem(val key: String = "", val title: String = "", val content: String = "")

    class Config(private val addApp: Boolean = true, private val startApp: Boolean = true, val items: List<ConfigItem> = emptyList()) {
        fun isAddApp() = addApp
        fun isStartApp() = startApp
        /**
         * A missing key gives an empty ConfigItem carrying that key, so callers never receive
         * null.
         */
        fun item(key: String) = items.firstOrNull { it.key == key } ?: ConfigItem(key)
    }

    companion object {
        @JvmStatic
        var config = Config()
            private set

        /**
         * Weak keys mean a marked activity is not held here once it is gone.
         */
        private val pending = WeakHashMap<Activity, Boolean>()

        /** Loads the config from the server; SplashViewModel.refresh() calls this. */
        @JvmStatic
        suspend fun refresh() = coroutineScope {
            val type = ParameterizedTypeBuilder.newBuilder(BaseNetBean::class.java).addTypeArgument(Config::class.java).build()
            val bean = ApiClient.request(ApiClient.getConfigUrl(), type, this) as BaseNetBean<*>
            // The new config is kept only when code is 0 and data is a Config. Otherwise the
            // previous or default config stays.
            if (bean.code == 0) (bean.data as? Config)?.let { config = it }
        }

        @JvmStatic fun getServiceConfig() = config.item("service")
        @JvmStatic fun getVipUserAgreement() = config.item("vip_user_agreement")
        @JvmStatic fun getUserAgreementUrl() = config.item("user_agreement")
        @JvmStatic fun getPrivacyPolicyUrl() = config.item("privacy_policy")
        @JvmStatic fun getDevicePermissionList() = config.item("device_permission_list")
        @JvmStatic fun getPersonalInfoList() = config.item("personal_info_list")
        @JvmStatic fun getTutorial() = config.item("tutorial")

        /** Runs the action when signed in; else opens login, and the activity's verify callback runs when it resumes signed in. */
        @JvmStatic
        fun verifyThen(activity: Activity, action: () -> Unit) {
            // When signed in, the action runs at once. The action is not stored, so after login
            // only the registered callback runs.
            if (AppUtils.getUserInfo().isLogin) return action()
            pending[activity] = true
            LoginActivity.start()
        }

        @JvmStatic
        fun registerVerifyCallback(activity: AppCompatActivity, callback: () -> Unit) {
            // remove returns non-null only once per mark, so the callback runs once per
            // verifyThen. The activity must register before calling verifyThen, or its mark is
            // never consumed.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && AppUtils.getUserInfo().isLogin && pending.remove(activity) != null) callback()
            })
        }
    }
}

/**
 * Both names refer to the same class.
 */
typealias ConfigUtils = ConfigManager
