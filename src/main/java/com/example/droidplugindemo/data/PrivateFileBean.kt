/*
 * Album holder whose cover and count are computed from imageList on every read. An empty list
 * gives an empty cover path and a count of 0.
 */
package com.example.droidplugindemo.data

/** A device album: its name, its pictures (paths), the cover and the count shown on its tile. */
class PrivateFileBean(
    var name: String,
    var imageList: MutableList<String> = mutableListOf(),
) {
    var isSelect: Boolean = false
    val previewImage: String get() = imageList.firstOrNull() ?: ""
    val num: Int get() = imageList.size
}
