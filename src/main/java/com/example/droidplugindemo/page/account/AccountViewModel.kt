/*
 * Runs the two account actions for AccountActivity and reports completion through logOffState.
 * logOff calls the server and clears local user info only when the reply code is 0, otherwise
 * showing the server's message. logOut only clears local info.
 */
package com.example.droidplugindemo.page.account

import androidx.lifecycle.MutableLiveData
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.BaseNetBean
import com.example.droidplugindemo.utils.AppUtils
import com.origin.baselibrary.viewmodel.BaseViewModel
import com.origin.utils.log.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import magic.ApiClient
import magic.ParameterizedTypeBuilder
import java.lang.reflect.Type

class AccountViewModel : BaseViewModel() {
    val logOffState = MutableLiveData<Boolean>()

    fun logOff() {
        this@AccountViewModel.launch {
            StealthApplication.getInstance().showLoading("注销中")
            // Builds the full BaseNetBean<String> type so ApiClient can parse the reply with its
            // generic argument, which the cast below relies on.
            val type: Type = ParameterizedTypeBuilder.newBuilder(BaseNetBean::class.java).addTypeArgument(String::class.java).build()
            this@AccountViewModel.launch {
                val bean = ApiClient.request(ApiClient.getLogOffUrl(), type, this) as BaseNetBean<String>
                LogUtils.log("结果 code ${bean.code}")
                if (bean.code == 0) {
                    AppUtils.clearUserInfo()
                    AppUtils.showToast("注销成功")
                    logOffState.postValue(true)
                } else AppUtils.showToast(bean.msg)
                // Runs after both the success and failure branches, closing the loading shown at
                // the start.
                StealthApplication.getInstance().hideLoading()
            }
        }
    }

    fun logOut() {
        this@AccountViewModel.launch {
            withContext(Dispatchers.IO) {
                AppUtils.clearUserInfo()
            }
            // Posted only after the IO block returns, so the screen finishes after the user info
            // is cleared.
            logOffState.postValue(true)
        }
    }
}
