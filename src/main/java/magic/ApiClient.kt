/*
 * Sends requests to the app's server through one shared OkHttpClient and Gson, and turns each JSON
 * reply into the type the caller names. The URL getters build endpoint addresses from baseUrl at
 * call time, so changing baseUrl affects every later request.
 */
package magic

import com.example.droidplugindemo.utils.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type

/** The app's server: replies are JSON envelopes (BaseNetBean) parsed into the type asked for. */
object ApiClient {
    /** The server's address: the system property api.base.url, else this machine. */
    @JvmStatic
    var baseUrl: String = System.getProperty("api.base.url") ?: "http://127.0.0.1:18080/"

    private val client = OkHttpClient()
    private val gson = Gson()
    private val json = "application/json; charset=utf-8".toMediaType()

    /** GET without a body, POST with one as JSON; the signed-in user's token goes along. Runs on IO. */
    @JvmStatic
    suspend fun request(url: String, type: Type, scope: CoroutineScope, body: Any? = null): Any =
        withContext(scope.coroutineContext + Dispatchers.IO) {
            val builder = Request.Builder().url(url)
            // No header is sent when the stored token is null.
            AppUtils.getUserInfo().token?.let { builder.header("token", it) }
            if (body != null) builder.post(gson.toJson(body).toRequestBody(json))
            // execute blocks, which is why this runs on the IO dispatcher; use closes the
            // response. A missing body throws NullPointerException, a network failure IOException,
            // and bad JSON fails in Gson; callers cast the result.
            client.newCall(builder.build()).execute().use { gson.fromJson<Any>(it.body!!.string(), type) }
        }

    /**
     * Plain concatenation, so baseUrl must end with a slash to give baseUrl followed by
     * api/user/logoff.
     */
    @JvmStatic
    fun getLogOffUrl() = baseUrl + "api/user/logoff"

    @JvmStatic fun getConfigUrl() = baseUrl + "api/config"
    @JvmStatic fun getTokenLoginUrl() = baseUrl + "api/login/token"
    @JvmStatic fun getWechatLoginUrl() = baseUrl + "api/login/wechat"
    @JvmStatic fun getInvitationUrl() = baseUrl + "api/user/invitation"
    @JvmStatic fun getAppStartUrl() = baseUrl + "api/app/start"
    @JvmStatic fun getPayUrl() = baseUrl + "api/pay"
    @JvmStatic fun getVipGoodsUrl() = baseUrl + "api/vip/goods"
    @JvmStatic fun getUserInfoUrl() = baseUrl + "api/user/info"
    @JvmStatic fun getBannersUrl() = baseUrl + "api/banners"
    @JvmStatic fun getActiveUrl() = baseUrl + "api/active"
    @JvmStatic fun getWeekActiveUrl() = baseUrl + "api/week-active"
}
