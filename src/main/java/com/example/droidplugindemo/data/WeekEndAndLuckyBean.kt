/*
 * Plain holder for one offer. The price is kept as text, not as a number.
 */
package com.example.droidplugindemo.data

/** One offer of the weekend promotion. */
class WeekEndAndLuckyBean {
    var id: String = ""
    var title: String? = null
    var price: String? = null
}
