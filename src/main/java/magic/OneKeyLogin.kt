/*
 * Routes tokens from the one-key SDK. VerifyHelperFactory's listener posts each token to the bus,
 * while AuthManager sets its own listener that hands the token to a lambda. Either way, a failure
 * only shows the SDK's reason as a toast.
 */
package magic

import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.utils.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.umverify.UMVerifyHelper

/** Sets up the one-key SDK: tokens it hands out go on LiveEventBus "UMMobileToken". */
object VerifyHelperFactory {
    @JvmStatic
    fun init(helper: UMVerifyHelper) = Initializer(helper)

    class Initializer(private val helper: UMVerifyHelper) {
        // init alone changes nothing; the listener is set only when initialize is called on the
        // object it returns.
        fun initialize() = helper.setAuthListener(TokenListener { LiveEventBus.get<String>("UMMobileToken").post(it) })
    }
}

/** Warms up the carrier check before the user taps. */
object PreLoginHelper {
    @JvmStatic
    fun prepare(helper: UMVerifyHelper) = helper.accelerateLoginPage(5000)
}

/** One-key login: asks the SDK for this phone's token and hands it on. */
object AuthManager {
    @JvmStatic
    fun requestOneKeyLogin(onToken: (String) -> Unit) {
        val app = StealthApplication.instance
        app.umVerifyHelper.setAuthListener(TokenListener(onToken))
        // The foreground activity is preferred as the context; when there is none, the application
        // itself is used.
        app.umVerifyHelper.getLoginToken(app.foregroundActivity ?: app, 5000)
    }
}

private class TokenListener(private val onToken: (String) -> Unit) : UMVerifyHelper.TokenResultListener {
    override fun onTokenSuccess(token: String) = onToken(token)
    override fun onTokenFailed(reason: String) = AppUtils.showToast(reason)
}
