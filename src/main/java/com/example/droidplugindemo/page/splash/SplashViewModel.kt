package com.example.droidplugindemo.page.splash

import com.example.droidplugindemo.utils.ConfigManager
import com.origin.baselibrary.viewmodel.BaseViewModel

/** The start's view model: loads the server's config. */
class SplashViewModel : BaseViewModel() {
    fun refresh() {
        launch { ConfigManager.refresh() }
    }
}
