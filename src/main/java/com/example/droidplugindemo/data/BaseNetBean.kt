/*
 * Generic wrapper parsed from every server reply. data stays null when the reply carries no
 * payload.
 */
package com.example.droidplugindemo.data

/** The server's reply: code 0 is success, msg says why not, data is the payload. */
class BaseNetBean<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null
}
