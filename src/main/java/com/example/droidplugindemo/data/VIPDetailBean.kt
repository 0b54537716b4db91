package com.example.droidplugindemo.data

import android.graphics.drawable.Drawable

/** A row of the detail page's VIP protections: icon, title, description. */
data class VIPDetailBean(val icon: Drawable?, val title: String, val desc: String)

/** A privacy protection row: title and state. */
data class PrivacyDetailBean(val title: String, val state: String)
