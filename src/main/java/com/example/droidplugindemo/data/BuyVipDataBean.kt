/*
 * Plain holder for one offer. The prices are whole integers and default to 0.
 */
package com.example.droidplugindemo.data

/** A VIP offer (goods) that can be bought. */
class BuyVipDataBean {
    var id: String = ""
    var title: String = ""
    var price: Int = 0
    var originalPrice: Int = 0
}
