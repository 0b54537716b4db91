/*
 * Holds the pay screen's state. The offers and the user arrive as LiveData, while the pay way,
 * agreement, paying flag and price are data-binding observables the layout reads directly. select
 * keeps the chosen offer and its price text in step. pay checks the agreement, posts the order,
 * shows the server's message, and then reloads the user so a new VIP state appears.
 */
package com.example.droidplugindemo.page.pay

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.example.droidplugindemo.data.BaseNetBean
import com.example.droidplugindemo.data.BuyVipDataBean
import com.example.droidplugindemo.data.UserInfoBean
import com.example.droidplugindemo.utils.AppUtils
import com.google.gson.reflect.TypeToken
import com.origin.baselibrary.viewmodel.BaseViewModel
import magic.ApiClient
import magic.ParameterizedTypeBuilder

/** The VIP offers, the user's VIP state, and buying through the billing server. */
class PayViewModel : BaseViewModel() {
    val goods = MutableLiveData<List<BuyVipDataBean>>()
    val user = MutableLiveData<UserInfoBean>()
    val payMessage = MutableLiveData<String>()
    val payWay = ObservableInt(0)
    val agree = ObservableBoolean(false)
    val paying = ObservableBoolean(false)
    val price = ObservableField<String>()
    /**
     * It changes only through select, so price always shows this offer's price.
     */
    var selected: BuyVipDataBean? = null
        private set

    fun select(bean: BuyVipDataBean) {
        selected = bean
        price.set("¥${bean.price}")
    }

    @Suppress("UNCHECKED_CAST")
    fun loadGoods() = launch {
        val type = ParameterizedTypeBuilder.newBuilder(BaseNetBean::class.java)
            .addTypeArgument(TypeToken.getParameterized(List::class.java, BuyVipDataBean::class.java).type).build()
        // The reply type is built as BaseNetBean<List<BuyVipDataBean>> and handed to the request,
        // so the list's elements come back as offers and the cast holds.
        val reply = ApiClient.request(ApiClient.getVipGoodsUrl(), type, this) as BaseNetBean<List<BuyVipDataBean>>
        // Null data becomes an empty list, so observers still run and the screen clears its
        // offers.
        goods.value = reply.data ?: emptyList()
    }

    /** The signed-in user as the server has it now (kept on the device); a signed-out user as is. */
    @Suppress("UNCHECKED_CAST")
    fun loadUser() = launch {
        // The stored user decides whether the server is asked at all. A signed-out user is shown
        // exactly as stored.
        if (AppUtils.getUserInfo().isLogin) {
            val type = ParameterizedTypeBuilder.newBuilder(BaseNetBean::class.java).addTypeArgument(UserInfoBean::class.java).build()
            (ApiClient.request(ApiClient.getUserInfoUrl(), type, this) as BaseNetBean<UserInfoBean>).data?.let { AppUtils.saveUserInfo(it) }
        }
        // The user is read back from storage, so when the server returns no data the previously
        // stored user is shown.
        user.value = AppUtils.getUserInfo()
    }

    /** Buys the offer with the pay way (0 WeChat, 1 Alipay) once the agreement is accepted; the server says whether it was paid. */
    fun pay(bean: BuyVipDataBean, payWay: Int, isAgree: Boolean) = launch {
        if (!isAgree) {
            AppUtils.showMessage("请先阅读并同意会员服务协议")
            return@launch
        }
        // This drives the paying binding for as long as the request runs.
        paying.set(true)
        try {
            val reply = ApiClient.request(ApiClient.getPayUrl(), BaseNetBean::class.java, this,
                mapOf("goodsId" to bean.id, "payWay" to payWay)) as BaseNetBean<*>
            payMessage.value = reply.msg
            AppUtils.showMessage(reply.msg)
        } finally {
            // The flag is cleared even when the request throws. In that case the exception leaves
            // after this block and loadUser is skipped.
            paying.set(false)
        }
        // This runs only after a reply arrives, so a paid order shows up in the user's state on
        // the page.
        loadUser()
    }
}
