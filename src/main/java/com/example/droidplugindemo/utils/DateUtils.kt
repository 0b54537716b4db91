/*
 * Formats times for display with SimpleDateFormat and plain arithmetic. Dates use the device's
 * time zone.
 */
package com.example.droidplugindemo.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates and durations as the screens show them. */
object DateUtils {
    /**
     * Dates are formatted as year-month-day.
     */
    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))

    /** A duration as hours:minutes:seconds, e.g. 90 000 ms gives "00:01:30". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val s = millis / 1000
        // Hours are not capped. For example, 3 725 000 ms is 3725 s, giving "01:02:05", and 100
        // hours gives "100:00:00".
        return "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
    }

    /** A countdown with its days in front when there are any, e.g. "1天02:00:00". */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        // For example, 90 000 000 ms is 1 day with 3 600 000 ms left, giving "1天01:00:00".
        val days = millis / 86_400_000
        val rest = formatDuration(millis % 86_400_000)
        return if (days > 0) "${days}天$rest" else rest
    }

    /**
     * Comparing formatted dates makes "today" mean the same calendar day in the device's time
     * zone.
     */
    @JvmStatic
    fun isToday(time: Long): Boolean = formatDate(time) == formatDate(System.currentTimeMillis())
}
