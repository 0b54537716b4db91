package com.example.droidplugindemo.data

/** A cloned app's start, as the server records it. */
data class AppStartInfo(val packageName: String?, val appName: String?)
