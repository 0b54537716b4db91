/*
 * Fields default to type 0, with no url and no picture until they are parsed.
 */
package com.example.droidplugindemo.data

/** A home banner: its picture, and what a click opens (type 0 url, 1 in-app page, 3 pay). */
class HomeBannerInfo {
    var type: Int = 0
    var url: String? = null
    var xBannerUrl: String? = null
}
