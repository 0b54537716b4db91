/*
 * Loads the apps held by VmosManager on the IO dispatcher. It marks each one by whether the same
 * package is also installed on the device, then publishes the list through appItems, which the
 * list screen observes.
 */
package com.example.droidplugindemo.page.dp_list

import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.utils.InstallChecker
import com.example.droidplugindemo.vmos.VmosManager
import com.origin.baselibrary.viewmodel.BaseViewModel
import com.origin.utils.log.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import magic.ObservableAppList

class AppListViewModel : BaseViewModel() {
    val appItems = ObservableAppList<AppItemEx>()

    /**
     * Runs on every resume of the list screen and after an app action, so install state is checked
     * again each time; overlapping calls each start their own job.
     */
    fun loadDpList() {
        launchCoroutine {
            launch(Dispatchers.IO) {
                val data = VmosManager.instance().apps
                data.forEach { bean ->
                    //检查应用是否已安装
                    val isInstall = InstallChecker.instance().isInstalled(
                        StealthApplication.instance, bean.packageName
                    )
                    // The flag is set on the items of data itself, and that same list is then
                    // passed to appItems.update.
                    if (isInstall) {
                        bean.isDevInstall = true
                    } else {
                        bean.isDevInstall = false
                    }
                }
                LogUtils.log("Dp中安装的应用  " + data.size)
                appItems.update(data)
            }
        }
    }
}
