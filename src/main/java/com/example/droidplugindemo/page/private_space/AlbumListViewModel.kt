/*
 * Reads every image row from MediaStore off the main thread and groups the paths into one
 * PrivateFileBean per album name. It then swaps them into files and signals refreshEvent.
 * importFiles copies the chosen albums into subfolders of a private-space folder, optionally
 * deletes the originals with their MediaStore rows, and then signals finishEvent.
 */
package com.example.droidplugindemo.page.private_space

import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.PrivateFileBean
import com.example.droidplugindemo.data.PrivateSpaceBean
import com.example.droidplugindemo.utils.AppUtils
import com.origin.baselibrary.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The device's albums (from MediaStore), and their import into a folder of the private space. */
class AlbumListViewModel : BaseViewModel() {
    /**
     * loadFiles replaces this list as a whole on the main thread. The screen reads it after
     * refreshEvent fires.
     */
    val files: MutableList<PrivateFileBean> = mutableListOf()
    /**
     * Both events carry a time stamp, so each load or import posts a new value even when nothing
     * else changed.
     */
    val refreshEvent = MutableLiveData<Long>()
    val finishEvent = MutableLiveData<Long>()
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    fun loadFiles() = launch {
        val albums = withContext(Dispatchers.IO) {
            // Albums are keyed by name, in first-seen order. For example, two rows in "Camera" and
            // one in "Screenshots" give two beans with 2 and 1 paths. Two folders that share a
            // display name are merged into one.
            val map = LinkedHashMap<String, PrivateFileBean>()
            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            StealthApplication.getAppContext().contentResolver.query(images, projection, null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    val path = c.getString(0) ?: continue
                    // When the album name is missing, the parent folder's name is used, and
                    // failing that an empty name.
                    val name = c.getString(1) ?: File(path).parentFile?.name ?: ""
                    map.getOrPut(name) { PrivateFileBean(name) }.imageList.add(path)
                }
            }
            map.values.toList()
        }
        files.clear()
        files.addAll(albums)
        refreshEvent.value = System.currentTimeMillis()
    }

    fun importFiles(space: PrivateSpaceBean, list: List<PrivateFileBean>, delete: Boolean) = launch {
        // Albums without pictures are dropped. If none remain, a toast is shown and nothing is
        // copied.
        val albums = list.filter { it.imageList.isNotEmpty() }
        if (albums.isEmpty()) {
            AppUtils.showToast("没有可导入的图片")
            return@launch
        }
        withContext(Dispatchers.IO) {
            albums.forEach { album ->
                val dir = File(space.path, album.name).apply { mkdirs() }
                album.imageList.forEach { path ->
                    File(path).copyTo(File(dir, File(path).name), overwrite = true)
                    // Deleting happens only after the copy line has returned. copyTo throws on
                    // failure, which stops the loop before the original is removed.
                    if (delete) {
                        File(path).delete()
                        // The MediaStore row matching this path is also removed, so the gallery no
                        // longer lists the picture.
                        StealthApplication.getAppContext().contentResolver
                            .delete(images, MediaStore.Images.Media.DATA + "=?", arrayOf(path))
                    }
                }
            }
        }
        AppUtils.showToast("导入成功")
        finishEvent.value = System.currentTimeMillis()
    }

    /**
     * A single album goes through the same path as a list of one.
     */
    fun importFile(space: PrivateSpaceBean, file: PrivateFileBean, delete: Boolean) = importFiles(space, listOf(file), delete)
}
