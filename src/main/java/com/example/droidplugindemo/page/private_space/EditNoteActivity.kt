/*
 * Creates a new note or edits an existing one, with an optional title, body text and attached
 * images. The incoming NoteInfoBean decides the mode: a nonzero time marks an existing note, which
 * is preloaded and saved through updateNote, while a time of 0 creates a new note stamped with the
 * time the screen opened. Observable fields passed to the binding carry the title, the body, title
 * visibility and the save-enabled state, and a listener on the body keeps the save button in step
 * with the text. The image grid shares viewModel.imagePaths with its adapter, where a "1" entry is
 * the tile that opens the picker. The screen finishes whenever viewModel.saveResult emits.
 */
package com.example.droidplugindemo.page.private_space

import android.content.Intent
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.ChangeTypeBean
import com.example.droidplugindemo.data.NoteInfoBean
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.SchedulerProvider
import com.example.droidplugindemo.utils.DateUtils
import com.luck.picture.lib.entity.LocalMedia
import com.origin.utils.log.LogUtils
import magic.ActivityEditNoteBinding
import magic.BaseAppAdapter
import magic.BaseVmActivity
import magic.ImageEngine
import magic.MediaPicker
import magic.NoteImageAdapter
import magic.OnResultCallbackListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditNoteActivity : BaseVmActivity<ActivityEditNoteBinding, NoteEditViewModel>(R.layout.U), View.OnClickListener {

    /**
     * Holds the note being edited, or a default bean for a new note; initViews sets it before any
     * click can read it.
     */
    lateinit var noteInfoBean: NoteInfoBean

    /**
     * Passed to the binding in initViews; on save, titleInput and contentInput are read and null
     * becomes an empty string.
     */
    var isTitleVisibility = ObservableBoolean(false)
    var isSaveBtnEnabled = ObservableBoolean(false)
    var titleInput = ObservableField<String>()
    var contentInput = ObservableField<String>()
    private val adapter: NoteImageAdapter by lazy { NoteImageAdapter(viewModel.imagePaths, activityContext) }
    /**
     * Starts as the time the screen was created; initViews replaces it with the saved time for an
     * existing note.
     */
    var noteDateTime: Long = System.currentTimeMillis()
    /**
     * The picker limit is this number minus the size of imagePaths, and that size includes the "1"
     * tile.
     */
    val maxNum = 10

    fun formatDate(millis: Long): String {
        val date = Date(millis)
        val sdf = SimpleDateFormat("MM月dd日", Locale.getDefault())
        return sdf.format(date)
    }

    fun formatTime(millis: Long): String {
        val date = Date(millis)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Returns the today label before it looks at the weekday; any other day maps
     * Calendar.DAY_OF_WEEK to a short weekday name.
     */
    fun formatWeekday(millis: Long): String {
        if (DateUtils.isToday(millis)) return "今天"
        val date = Date(millis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return when (dayOfWeek) {
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            Calendar.SUNDAY -> "周日"
            else -> "今天"
        }
    }

    /**
     *激活保存按钮的监听
     */
    private val listener: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // Save becomes enabled only for non-empty body text; a title on its own never enables it.
        override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
            LogUtils.log("内容在变化  ${contentInput.get()}")
            if (contentInput.get() != null && contentInput.get() != "") {
                isSaveBtnEnabled.set(true)
            } else {
                isSaveBtnEnabled.set(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener that initViews adds at its end.
        contentInput.removeOnPropertyChangedCallback(listener)
    }

    fun pickImages() {
        MediaPicker.create(this@EditNoteActivity)
            .setImageEngine(ImageEngine.getInstance())
            .setCompress(false)
            .setResultScheduler(SchedulerProvider.getScheduler())
            .setMaxSelectNum(maxNum - viewModel.imagePaths.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    //插入的图片逆序
                    result?.reverse()

                    result?.forEach { media ->
                        media?.let {
                            viewModel.imagePaths.add(0, media.realPath)
                            adapter.notifyItemInserted(0)
                            // When an insert brings the list to maxNum, the last entry is dropped,
                            // which holds the list at 9 entries. For example, [a, b, "1"] with 7
                            // picks reaches 10 on the seventh insert, and the trailing "1" is
                            // removed.
                            if (viewModel.imagePaths.size == maxNum) {
                                viewModel.imagePaths.removeAt(viewModel.imagePaths.size - 1)
                                adapter.notifyItemRemoved(viewModel.imagePaths.size)
                            }
                            // Rebinds every row, because each position after index 0 has shifted.
                            adapter.notifyItemRangeChanged(0, viewModel.imagePaths.size)
                        }
                    }
                }

                override fun onCancel() {
                    //noop
                }
            })
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == binding.clearImage) {
            // Toggles whether the title field is shown.
            isTitleVisibility.set(!isTitleVisibility.get())
        } else if (v == binding.saveImage) {
            // An existing note always goes through updateNote, even with empty body text, and the
            // title-visibility flag is passed with it.
            if (noteInfoBean.time != 0L) {
                viewModel.updateNote(titleInput.get() ?: "", contentInput.get() ?: "", isTitleVisibility.get(), noteInfoBean)
                return
            }

            // For a new note with no body, the save button just closes the screen and creates
            // nothing.
            if (isSaveBtnEnabled.get()) {
                if (contentInput.get() == null || contentInput.get() == "") {
                    AppUtils.showToast("请输入比较内容")
                    return
                } else {
                    LogUtils.log("=====>1")
                    viewModel.createNote(noteDateTime, titleInput.get() ?: "", contentInput.get() ?: "")
                }
            } else {
                finish()
            }
        }
    }

    override fun initViews() {
        // A missing extra yields a default bean, which is treated as a new note when its time is
        // 0.
        noteInfoBean = intent.getParcelableExtra<NoteInfoBean>("noteInfoBean") ?: NoteInfoBean()
        if (noteInfoBean.time != 0L) {
            noteDateTime = noteInfoBean.time
            // Save is enabled here directly, because contentInput is set before the listener is
            // attached at the end of this method, so the listener does not run for this preload.
            isSaveBtnEnabled.set(true)
            // The title row is shown only when the saved title is non-empty.
            if (noteInfoBean.title != null && noteInfoBean.title != "") {
                isTitleVisibility.set(true)
                titleInput.set(noteInfoBean.title)
            }
            contentInput.set(noteInfoBean.content)
            viewModel.imagePaths.addAll(noteInfoBean.imgFile)
        }

        val timeStr = formatTime(noteDateTime)
        val dataStr = formatDate(noteDateTime)
        val weekStr = formatWeekday(noteDateTime)
        LogUtils.log("timeStr  $timeStr   dataStr= $dataStr weekStr= $weekStr")

        binding.setNoteTitle(dataStr)

        binding.setNoteContent(" $timeStr  $weekStr")
        binding.setContentField(contentInput)
        binding.setTitleField(titleInput)
        binding.contentEdit.setText(contentInput.get())
        // Puts the cursor after any preloaded text.
        binding.contentEdit.setSelection(contentInput.get()?.length ?: 0)
        binding.setTitleVisible(isTitleVisibility)
        binding.setSaveEnabled(isSaveBtnEnabled)
        binding.saveImage.setOnClickListener(this)
        binding.clearImage.setOnClickListener(this)
        // Appends the "1" tile only when fewer than 9 entries are loaded, so a note with 9 saved
        // images gets no tile.
        if (viewModel.imagePaths.size < 9) {
            viewModel.imagePaths.add("1")
        }
        binding.tagList.layoutManager = GridLayoutManager(activityContext, 3)
        binding.tagList.adapter = adapter
        adapter.setOnItemClickListener(object : BaseAppAdapter.OnItemClickListener<String> {
            override fun onItemClick(position: Int, item: String, v: View?) {
                // Reads the entry from the shared list rather than from the item argument.
                val item = viewModel.imagePaths[position]
                LogUtils.log("onItemClick " + " $item position  $position")

                if (item == "1") {
                    pickImages()
                } else {
                    //删除
                    LogUtils.log("onItemClick 删除" + " $item position  $position")
                    // A tap on any entry other than the tile deletes that image at once.
                    viewModel.imagePaths.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    //如果检测到不满状态添加一个
                    val oldSize = viewModel.imagePaths.size
                    LogUtils.log("onItemClick 删除" + " size $oldSize ")
                    // Restores the tile after a delete from a full list: 9 images become 8, which
                    // is below 9, and the last entry is not "1", so the tile is appended.
                    if (oldSize < maxNum - 1 && viewModel.imagePaths[viewModel.imagePaths.size - 1] != "1") {
                        viewModel.imagePaths.add(viewModel.imagePaths.size, "1")
                    }
                    LogUtils.log("onItemClick 删除" + " 添加 $oldSize ")
                    adapter.notifyItemRangeChanged(0, viewModel.imagePaths.size)
                    // When one entry remains after the tile logic, delete mode ends.
                    if (oldSize == 1) {
                        adapter.isDeleteState.set(false)
                    }
                }
            }
        })

        adapter.setOnItemLongClickListener(object : BaseAppAdapter.OnItemLongClickListener {
            override fun onItemLongClick(position: Int) {
                val item = viewModel.imagePaths[position]
                // A long press on the tile is ignored; on an image it toggles the adapter's delete
                // state.
                if (item == "1") return
                adapter.isDeleteState.set(!adapter.isDeleteState.get())
            }
        })
        contentInput.addOnPropertyChangedCallback(listener)

        // Any save result closes the screen, and its value is not used.
        viewModel.saveResult.observe(this) { finishOnChange(activity = this, it) }
    }

    companion object {
        private fun finishOnChange(
            activity: EditNoteActivity,
            saveResult: ChangeTypeBean?,
        ) {
            activity.finish()
        }

        /**
         * @param noteInfoBean //不为空编辑已保存数据
         */
        fun launch(noteInfoBean: NoteInfoBean?) {
            // Starts from the current foreground activity and does nothing when there is none.
            val activity =
                StealthApplication.getInstance().foregroundActivity ?: return
            val intent =
                Intent(
                    activity,
                    EditNoteActivity::class.java,
                )
            // A null bean leaves the extra out, so the screen opens as a new note.
            if (noteInfoBean != null) {
                intent.putExtra("noteInfoBean", noteInfoBean)
            }
            activity.startActivity(intent)
        }

    }
}
