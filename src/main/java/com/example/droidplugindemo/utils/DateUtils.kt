package com.example.droidplugindemo.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates and durations as the screens show them. */
object DateUtils {
    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))

    @JvmStatic
    fun isToday(time: Long): Boolean = formatDate(time) == formatDate(System.currentTimeMillis())
}
