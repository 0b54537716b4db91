/*
 * Builds categorized lists of document and archive files found on shared storage, and exposes one
 * of them to the UI as the currently selected tab. loadFile clears the five source lists and scans
 * the public Download folder, a QQ receive folder and a DingTalk folder on the IO dispatcher. It
 * then rebuilds visibleFiles through filterByTab and posts a fresh timestamp to updateTime.
 * selectTab only swaps which source list is copied into visibleFiles. Observers treat updateTime
 * as a change signal and re-read visibleFiles.
 */
package com.example.droidplugindemo.page.private_space

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.ExtendLocalMedia
import com.example.droidplugindemo.utils.MediaPathUtils
import com.origin.baselibrary.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class DocFileViewModel : BaseViewModel() {
    companion object {
        /**
         * Acts as both the extension filter and the icon lookup: a scanned file whose extension is
         * not a key here yields null and is dropped, and several extensions share one icon (doc
         * and docx, or zip, rar and 7z).
         */
        val extensionIcons: Map<String, Int> = mapOf(
            "apk" to R.mipmap.R,
            "bt" to R.mipmap.S,
            "doc" to R.mipmap.T,
            "docx" to R.mipmap.T,
            "eps" to R.mipmap.U,
            "html" to R.mipmap.V,
            "mmap" to R.mipmap.W,
            "pages" to R.mipmap.X,
            "pdf" to R.mipmap.Y,
            "ppt" to R.mipmap.a0,
            "pptx" to R.mipmap.a0,
            "ps" to R.mipmap.b0,
            "txt" to R.mipmap.c0,
            "xls" to R.mipmap.d0,
            "zip" to R.mipmap.f0,
            "rar" to R.mipmap.f0,
            "7z" to R.mipmap.f0,
        )

        /**
         * One shared formatter turns lastModified milliseconds into text such as "yyyy-MM-dd
         * HH:mm" in the default time zone.
         */
        var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    }

    /**
     * 0 all, 1 WeiXin, 2 QQ, 3 DingTalk, 4 Download; any other value leaves visibleFiles empty
     * after filterByTab.
     */
    var tabIndex = 0

    /**
     * Holds references to the same ExtendLocalMedia objects as the source lists, not copies.
     */
    val visibleFiles: MutableList<ExtendLocalMedia> = mutableListOf()
    val weixinFiles: MutableList<ExtendLocalMedia> = mutableListOf()
    val qqFiles: MutableList<ExtendLocalMedia> = mutableListOf()
    val downloadFiles: MutableList<ExtendLocalMedia> = mutableListOf()
    val allFiles: MutableList<ExtendLocalMedia> = mutableListOf()

    val updateTime = MutableLiveData<Long>()
    val dingTalkFiles: MutableList<ExtendLocalMedia> = mutableListOf()

    /**
     * Clears first so each call replaces the visible contents instead of appending to them.
     */
    private fun filterByTab() {
        visibleFiles.clear()
        when (tabIndex) {
            0 -> {
                visibleFiles.addAll(allFiles)
            }

            1 -> {
                visibleFiles.addAll(weixinFiles)
            }

            2 -> {
                visibleFiles.addAll(qqFiles)
            }

            3 -> {
                visibleFiles.addAll(dingTalkFiles)
            }

            4 -> {
                visibleFiles.addAll(downloadFiles)
            }
        }
    }

    fun loadFile() {
        launch {
            StealthApplication.instance.showLoading("加载中...")
            // Every scan starts from empty lists, so a reload does not list a file twice.
            listOf(weixinFiles, qqFiles, dingTalkFiles, downloadFiles, allFiles).forEach { it.clear() }

            // The local vals below shadow the same-named properties, which is why adds to the
            // properties are qualified with this@DocFileViewModel.
            withContext(Dispatchers.IO) {
                val downloadDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val downloadPath = downloadDir.absolutePath
                val weixinDir = "${downloadPath}/WeiXin"
                val downloadFiles =
                    MediaPathUtils.scanFiles(File(downloadPath))
                downloadFiles.forEach { file ->
                    val fileExtension = MediaPathUtils.getFileExtension(file)
                    val iconRes = extensionIcons[fileExtension]
                    if (iconRes != null && iconRes != -1) {
                        val media = ExtendLocalMedia()
                        media.res = iconRes
                        media.path = file.absolutePath
                        media.realPath = file.absolutePath
                        media.originalPath = file.absolutePath
                        media.mimeType = fileExtension
                        media.fileName = file.name
                        media.dataStr = dateFormat.format(Date(file.lastModified()))
                        // 微信-类型文件
                        if (file.absoluteFile.toString().contains(weixinDir)) {
                            weixinFiles.add(media)
                        }
                        // 下载-类型文件
                        this@DocFileViewModel.downloadFiles.add(media)
                        allFiles.add(media)
                    }
                }


                // The lowercase local name keeps qqFiles, the property, unshadowed so it can be
                // added to directly.
                val qqDir = "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/"
                val qqfiles =
                    MediaPathUtils.scanFiles(File(qqDir))
                qqfiles.forEach { file ->
                    val fileExtension = MediaPathUtils.getFileExtension(file)
                    val iconRes = extensionIcons[fileExtension]
                    if (iconRes != null && iconRes != -1) {
                        // QQ and DingTalk entries leave originalPath unset, unlike Download
                        // entries.
                        val media = ExtendLocalMedia()
                        media.res = iconRes
                        media.path = file.absolutePath
                        media.mimeType = fileExtension
                        media.fileName = file.name
                        media.realPath = file.absolutePath
                        media.dataStr = dateFormat.format(Date(file.lastModified()))
                        qqFiles.add(media)
                        // allFiles ends up ordered as Download matches, then QQ, then DingTalk.
                        allFiles.add(media)
                    }
                }

                val dingTalkDir = "/storage/emulated/0/DingTalk"
                val dingTalkFiles =
                    MediaPathUtils.scanFiles(File(dingTalkDir))
                dingTalkFiles.forEach { file ->
                    val fileExtension = MediaPathUtils.getFileExtension(file)
                    val iconRes = extensionIcons[fileExtension]
                    if (iconRes != null && iconRes != -1) {
                        val media = ExtendLocalMedia()
                        media.res = iconRes
                        media.path = file.absolutePath
                        media.mimeType = fileExtension
                        media.fileName = file.name
                        media.realPath = file.absolutePath
                        media.dataStr = dateFormat.format(Date(file.lastModified()))
                        this@DocFileViewModel.dingTalkFiles.add(media)
                        allFiles.add(media)
                    }
                }
            }


            // 刷新筛选列表
            filterByTab()
            // postValue delivers the timestamp on the main thread; its only purpose is to notify
            // observers that visibleFiles changed.
            updateTime.postValue(System.currentTimeMillis())
            StealthApplication.instance.hideLoading()


        }
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab does nothing, so it sends no extra update.
        if (tabIndex == index) return
        this.tabIndex = index
        filterByTab()
        updateTime.postValue(System.currentTimeMillis())
    }
}
