/*
 * Fakes the device's MediaStore for Robolectric tests. install writes the picture files, fills the
 * shared row list and registers this provider under the MediaStore authority. After that, query
 * serves those rows and delete removes them, so a test must call install before the app reads
 * pictures.
 */
package com.example.droidplugindemo.page.private_space

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/** The device's MediaStore for tests: picture rows (path, album) over files the test makes. */
class DeviceMedia : ContentProvider() {
    companion object {
        /**
         * Each pair is (absolute path, parent folder name). The list lives in the companion, so
         * every instance and every test shares it.
         */
        val rows = ArrayList<Pair<String, String>>()

        /** Makes the pictures in folders under [root] (album/name) and registers them. */
        fun install(root: File, vararg pictures: String) {
            // Clearing first keeps rows left by an earlier test out of this one.
            rows.clear()
            pictures.forEach { p ->
                val file = File(root, p).apply { parentFile!!.mkdirs(); writeText("picture $p") }
                rows.add(file.absolutePath to file.parentFile!!.name)
            }
            Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply {
            // Any requested column other than DATA gets the album. For example, a projection of
            // DATA and one other column gives (path, "Camera") for Camera/a.jpg.
            rows.forEach { (path, album) ->
                addRow(projection!!.map { if (it == MediaStore.Images.Media.DATA) path else album })
            }
        }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val before = rows.size
        // Only args[0] is matched against the path; uri and selection are ignored. The return
        // value is the number of rows removed, 0 when nothing matched.
        rows.removeAll { it.first == args!![0] }
        return before - rows.size
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
