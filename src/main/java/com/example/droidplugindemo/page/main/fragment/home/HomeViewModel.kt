/*
 * Holds the home screen's state and fetches it in coroutines launched by the base view model. Apps
 * come from the virtual space on the IO dispatcher, with an add tile appended last. Banners, the
 * promotion and the weekend promotion come from the server through ApiClient and reach the screen
 * through LiveData. Banners are kept in a plain list, and bannerUpdateLiveData only signals that
 * the list changed. buyActive sends a purchase and shows the server's message.
 */
package com.example.droidplugindemo.page.main.fragment.home

import androidx.lifecycle.MutableLiveData
import com.example.droidplugindemo.data.ActiveBean
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.data.BaseNetBean
import com.example.droidplugindemo.data.HomeBannerInfo
import com.example.droidplugindemo.data.WeekDialogInfo
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.vmos.VmosManager
import com.google.gson.reflect.TypeToken
import com.origin.baselibrary.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import magic.ApiClient
import magic.ObservableAppList

/** The home screen's data: the cloned apps plus the add tile, the banners and the promotions. */
class HomeViewModel : BaseViewModel() {
    val appInfoList = ObservableAppList<AppItemEx>()
    val banners = mutableListOf<HomeBannerInfo>()
    val bannerUpdateLiveData = MutableLiveData<Long>()
    val activeLiveData = MutableLiveData<BaseNetBean<ActiveBean>>()
    val weekActiveLiveData = MutableLiveData<WeekDialogInfo>()
    val weekDialogLiveData = MutableLiveData<WeekDialogInfo>()

    /** The clones from the virtual space, then the add tile. */
    fun requestApps() = launch {
        // The app list is read off the main thread, then the update runs back on the coroutine's
        // own context.
        val apps = withContext(Dispatchers.IO) { VmosManager.instance.apps }
        // The add tile is always the last item, even when no apps are cloned.
        appInfoList.update(apps + AppItemEx().apply { isAddIcon = true })
    }

    fun requestBanners() = launch {
        // An anonymous TypeToken subclass keeps the generic type, so the parser can build
        // List<HomeBannerInfo> inside the wrapper.
        val type = object : TypeToken<BaseNetBean<List<HomeBannerInfo>>>() {}.type
        @Suppress("UNCHECKED_CAST")
        val reply = ApiClient.request(ApiClient.getBannersUrl(), type, this) as BaseNetBean<List<HomeBannerInfo>>
        banners.clear()
        // A reply without data empties the banners instead of keeping the old ones.
        banners.addAll(reply.data ?: emptyList())
        // The current time is posted as the signal, so each refresh delivers a new value to
        // observers even when the banner list itself is unchanged.
        bannerUpdateLiveData.value = System.currentTimeMillis()
    }

    /** The promotion; a reply without one hides the entry. */
    fun requestActive() = launch {
        // The whole reply is posted, including its code and a possibly null data, so the observer
        // decides what an empty reply means.
        val type = object : TypeToken<BaseNetBean<ActiveBean>>() {}.type
        @Suppress("UNCHECKED_CAST")
        activeLiveData.value = ApiClient.request(ApiClient.getActiveUrl(), type, this) as BaseNetBean<ActiveBean>
    }

    /** The weekend promotion: its entry replaces the promotion's, and its dialog opens by itself. */
    fun requestWeekActive() = launch {
        val type = object : TypeToken<BaseNetBean<WeekDialogInfo>>() {}.type
        // A reply without data returns early, so neither LiveData changes and the last posted
        // values stay.
        @Suppress("UNCHECKED_CAST")
        val info = (ApiClient.request(ApiClient.getWeekActiveUrl(), type, this) as BaseNetBean<WeekDialogInfo>).data
            ?: return@launch
        weekActiveLiveData.value = info
        // The same object feeds both the entry and the dialog, so both show one promotion.
        weekDialogLiveData.value = info
    }

    /** Buys the promotion's goods with the chosen way of paying; the server says whether it is paid. */
    fun buyActive(shoppingId: String?, payWay: Int) = launch {
        val type = object : TypeToken<BaseNetBean<Map<String, Any>>>() {}.type
        // A null shoppingId still goes into the body as a null value.
        val body = mapOf("goodsId" to shoppingId, "payWay" to payWay)
        val reply = ApiClient.request(ApiClient.getPayUrl(), type, this, body) as BaseNetBean<*>
        // The message is shown whatever the code is, so success and failure both come back as a
        // toast.
        AppUtils.showToast(reply.msg)
    }
}
