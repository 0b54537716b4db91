package magic

import android.app.Activity
import android.app.AlertDialog
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.concurrent.Executor

/**
 * Stand-in for the picture selector (PictureSelector.create(...).openGallery(...)): lists the
 * device's pictures from MediaStore in a dialog, lets up to maxSelectNum be checked, and hands the
 * checked ones back on the result scheduler.
 */
class MediaPicker private constructor(private val activity: Activity) {
    private var maxSelectNum = 9
    private var scheduler: Executor = Executor { it.run() }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = MediaPicker(activity)
    }

    /**
     * Ignores the engine, since the dialog lists file names only and loads no thumbnails, unlike
     * PictureSelector, which draws pictures through it.
     */
    fun setImageEngine(engine: ImageEngine) = this
    /**
     * Ignores the flag, so the results never carry a compressed copy as PictureSelector's would.
     */
    fun setCompress(compress: Boolean) = this
    fun setResultScheduler(executor: Executor) = apply { scheduler = executor }
    fun setMaxSelectNum(num: Int) = apply { maxSelectNum = num }

    fun forResult(callback: OnResultCallbackListener<LocalMedia>) {
        val paths = ArrayList<String>()
        activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA), null, null, null,
        )?.use { c -> while (c.moveToNext()) c.getString(0)?.let { paths.add(it) } }
        val checked = BooleanArray(paths.size)
        AlertDialog.Builder(activity).setTitle("选择图片")
            .setMultiChoiceItems(paths.map { File(it).name }.toTypedArray(), checked) { dialog, which, isChecked ->
                if (isChecked && checked.count { it } > maxSelectNum) {
                    checked[which] = false
                    (dialog as AlertDialog).listView.setItemChecked(which, false)
                }
            }
            .setPositiveButton("确定") { _, _ ->
                val result = ArrayList(paths.filterIndexed { i, _ -> checked[i] }.map { path ->
                    LocalMedia().apply { this.path = path; realPath = path; mimeType = "image/*" }
                })
                scheduler.execute { callback.onResult(result) }
            }
            .setNegativeButton("取消") { _, _ -> scheduler.execute { callback.onCancel() } }
            .show()
    }
}
