package com.example.droidplugindemo.data

import android.graphics.drawable.Drawable

/** A tool shown in the tools dialog. */
class ToolsBean(val label: String, val drawable: Drawable?)
