/*
 * Holds the splash screen's calls. recordAppStart posts the AppStartInfo as the request body in
 * the view model's scope and ignores the reply.
 */
package com.example.droidplugindemo.page.splash

import com.example.droidplugindemo.data.AppStartInfo
import com.example.droidplugindemo.data.BaseNetBean
import com.origin.baselibrary.viewmodel.BaseViewModel
import magic.ApiClient

/** The start's view model. */
class SplashViewModel : BaseViewModel() {
    fun refresh() {
    }

    /** Tells the server that a cloned app was started. */
    fun recordAppStart(info: AppStartInfo) = launch {
        ApiClient.request(ApiClient.getAppStartUrl(), BaseNetBean::class.java, this, info)
    }
}
