package com.example.droidplugindemo.page.splash

import com.origin.baselibrary.viewmodel.BaseViewModel

/** The start's view model. */
class SplashViewModel : BaseViewModel() {
    fun refresh() {
    }
}
