/*
 * Holder parsed from the weekend-promotion reply. activityList starts empty rather than null, so
 * it can be iterated directly.
 */
package com.example.droidplugindemo.data

/** The weekend promotion: title picture, entry picture, end time and its offers. */
class WeekDialogInfo {
    var title: String? = null
    var entranceUrl: String? = null
    var endTime: Long = 0
    var activityList: List<WeekEndAndLuckyBean> = emptyList()
}
