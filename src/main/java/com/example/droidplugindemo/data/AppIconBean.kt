package com.example.droidplugindemo.data

import androidx.annotation.DrawableRes

/** An icon the app can show on the launcher, with its name. */
class AppIconBean(@DrawableRes val icon: Int, val name: String)
