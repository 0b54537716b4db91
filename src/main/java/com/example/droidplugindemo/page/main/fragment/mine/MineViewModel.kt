/*
 * Sends sign-in and invitation-code requests through ApiClient and tells the screen to close by
 * posting true. Both login paths share one helper, which differs only in the URL and body. On
 * success the user is saved through AppUtils; otherwise the server's msg is shown as a toast. A
 * successful code submission posts to closeLiveData, and a rejected one shows the message.
 */
package com.example.droidplugindemo.page.main.fragment.mine

import androidx.lifecycle.MutableLiveData
import com.example.droidplugindemo.data.BaseNetBean
import com.example.droidplugindemo.data.CodeReqBean
import com.example.droidplugindemo.data.UserInfoBean
import com.example.droidplugindemo.utils.AppUtils
import com.origin.baselibrary.viewmodel.BaseViewModel
import magic.ApiClient
import magic.ParameterizedTypeBuilder

/** Sign-in and the invitation code: each asks the server and tells the screen when to close. */
class MineViewModel : BaseViewModel() {
    val quitLoginLiveData = MutableLiveData<Boolean>()
    val closeLiveData = MutableLiveData<Boolean>()

    /** One-key login: the carrier token for a user. */
    fun submitToken(token: String) = login(ApiClient.getTokenLoginUrl(), mapOf("token" to token))

    /** WeChat login: the code WeChat gave for a user. */
    fun submitWeixinCode(code: String) = login(ApiClient.getWechatLoginUrl(), mapOf("code" to code))

    private fun login(url: String, body: Any) = launch {
        // Builds BaseNetBean<UserInfoBean> at runtime so the parser fills data with a
        // UserInfoBean, not a generic map.
        val type = ParameterizedTypeBuilder.newBuilder(BaseNetBean::class.java).addTypeArgument(UserInfoBean::class.java).build()
        val bean = ApiClient.request(url, type, this, body) as BaseNetBean<*>
        val user = bean.data as? UserInfoBean
        // A nonzero code or missing user stops here with the server's message, and nothing is
        // saved or posted.
        if (bean.code != 0 || user == null) return@launch AppUtils.showToast(bean.msg)
        AppUtils.saveUserInfo(user)
        // postValue is used, so the update reaches observers even if this runs off the main
        // thread.
        quitLoginLiveData.postValue(true)
    }

    fun submitInviteCode(request: CodeReqBean) = launch {
        val type = ParameterizedTypeBuilder.newBuilder(BaseNetBean::class.java).addTypeArgument(String::class.java).build()
        val bean = ApiClient.request(ApiClient.getInvitationUrl(), type, this, request) as BaseNetBean<*>
        // Code 0 is the only success; any other code shows msg.
        if (bean.code == 0) closeLiveData.postValue(true) else AppUtils.showToast(bean.msg)
    }
}
