/*
 * Works with media files: a cached first-frame cover for a video, a recursive file listing, and a
 * lower-case extension.
 */
package com.example.droidplugindemo.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.example.droidplugindemo.StealthApplication
import java.io.File

/** Paths of media files. */
object MediaPathUtils {
    /** A cover picture for a video: its first frame, saved once in the cache; "" when none can be read. */
    @JvmStatic
    fun getCoverPath(videoPath: String): String {
        // The cover is named by the hash of the video path, under covers in the app's cache.
        val cover = File(StealthApplication.instance.cacheDir, "covers/${videoPath.hashCode()}.jpg")
        // An existing cover is returned without opening the video again.
        if (cover.exists()) return cover.absolutePath
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            // A video with no readable frame gives "", and the retriever is still released in
            // finally.
            val frame = retriever.frameAtTime ?: return ""
            cover.parentFile?.mkdirs()
            // The frame is saved as a JPEG at quality 85.
            cover.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            cover.absolutePath
        } catch (e: RuntimeException) {
            ""
        } finally {
            // The retriever is released on every path: success, early return or a caught
            // exception.
            retriever.release()
        }
    }

    /** Every file under the folder and its subfolders; none when the folder does not exist. */
    @JvmStatic
    fun scanFiles(dir: File): List<File> = dir.walkTopDown().filter { it.isFile }.toList()

    /** The extension in lower case, without the dot ("" when there is none). */
    @JvmStatic
    fun getFileExtension(file: File): String = file.extension.lowercase()
}
