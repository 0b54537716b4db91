/*
 * Holds a promotion as parsed from a server reply. Every text field may be absent, and endTime
 * defaults to 0.
 */
package com.example.droidplugindemo.data

/** A time-limited promotion from the server: its pictures, the goods it sells and when it ends. */
class ActiveBean {
    var showUrl: String? = null
    var btnUrl: String? = null
    var nbtnUrl: String? = null
    var entranceUrl: String? = null
    var shoppingId: String? = null
    var endTime: Long = 0
}
