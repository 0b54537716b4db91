/*
 * Lists the files of one private-space album and imports a single file or all of them, after the
 * user chooses whether imported files are deleted. Each import goes through
 * ConfigManager.verifyThen. Before that call, the activity stores the choice in batchMode,
 * selectedFile and deleteFile, so the callback registered with registerVerifyCallback can repeat
 * the same import after verification. The list reloads on every resume. View-model events refresh
 * the adapter or close the screen.
 */
package com.example.droidplugindemo.page.private_space

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.PrivateFileBean
import com.example.droidplugindemo.data.PrivateSpaceBean
import com.example.droidplugindemo.utils.ConfigManager
import com.origin.utils.log.LogUtils
import magic.AlbumListActivityBinding
import magic.AlbumListAdapter
import magic.BaseAppAdapter
import magic.BaseVmActivity
import magic.ConfirmDialog

class AlbumListActivity : BaseVmActivity<AlbumListActivityBinding, AlbumListViewModel>(R.layout.activity_album_list), View.OnClickListener {

    lateinit var privateSpaceBean: PrivateSpaceBean
    /**
     * Pending import state: it is written before verifyThen and read by the verify callback in
     * initViewMode.
     */
    var selectedFile: PrivateFileBean? = null
    var deleteFile: Boolean = false
    var batchMode: Boolean = false

    /**
     * Lazy, so that viewModel and activityContext exist at first use; the adapter is built on the
     * same viewModel.files list the view model fills.
     */
    private val adapter by lazy {
        AlbumListAdapter(viewModel.files, activityContext)
    }

    companion object {

        /**
         * The screen opens only when there is a foreground activity; the extra key must match
         * initViewMode.
         */
        fun start(privateSpaceBean: PrivateSpaceBean) {
            val activity: Activity = StealthApplication.instance.foregroundActivity ?: return
            val intent = Intent(activity, AlbumListActivity::class.java)
            intent.putExtra("privateSpaceBean", privateSpaceBean)
            activity.startActivity(intent)
        }
    }


    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        when (view) {
            contentViewBinding.tvImport -> {
                // Here onConfirm passes true (delete imported files) and onCancel passes false;
                // both import every file in viewModel.files.
                val dialog = ConfirmDialog(this, "提示",
                    "是否删除将导入的文件，删除后将无法恢复", "不删除", "删除",
                    object : ConfirmDialog.Listener {
                        override fun onConfirm(dialog: ConfirmDialog) {
                            //删除导入的文件
                            dialog.dismiss()
                            // batchMode is set before verification, so the verify callback imports
                            // the whole list rather than selectedFile.
                            batchMode = true
                            deleteFile = true
                            ConfigManager.verifyThen(this@AlbumListActivity) {
                                viewModel.importFiles(privateSpaceBean, viewModel.files, true)
                            }
                        }

                        override fun onCancel(dialog: ConfirmDialog) {
                            dialog.dismiss()
                            //不删除
                            batchMode = true
                            deleteFile = false
                            ConfigManager.verifyThen(this@AlbumListActivity) {
                                viewModel.importFiles(privateSpaceBean, viewModel.files, false)
                            }
                        }
                    })
                dialog.show()
            }

            else -> {
            }
        }
    }


    private fun refreshAdapter(time: Long?) {
        adapter.refresh()
    }

    /**
     * Triggered by the view model's finishEvent.
     */
    private fun finishOnEvent(time: Long?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from another screen or
        // an import.
        viewModel.loadFiles()
    }

    override fun initViewMode() {

        // Precondition: the extra must be present and be a PrivateSpaceBean, or this cast throws.
        privateSpaceBean = intent.getSerializableExtra("privateSpaceBean") as PrivateSpaceBean

        contentViewBinding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        contentViewBinding.recyclerView.adapter = adapter

        contentViewBinding.tvImport.setOnClickListener(this)

        // 校验通过后按当前模式导入
        ConfigManager.registerVerifyCallback(this) {
            if (batchMode) {
                if (viewModel.files.size == 0) {
                    return@registerVerifyCallback
                }
                viewModel.importFiles(privateSpaceBean, viewModel.files, deleteFile)
            } else {
                if (null == selectedFile) {
                    return@registerVerifyCallback
                }
                viewModel.importFile(privateSpaceBean, selectedFile!!, deleteFile)
            }
        }

        adapter.setOnItemClickListener(object : BaseAppAdapter.OnItemClickListener<PrivateFileBean> {
            override fun onItemClick(position: Int, item: PrivateFileBean, view: View?) {

                // The item is taken from viewModel.files by position instead of the item argument,
                // so it assumes the adapter and list are in step.
                val data = viewModel.files[position]

                LogUtils.log("相册名 ${data.name}")
                LogUtils.log("相册名 ${data.imageList}")

                val dialog = ConfirmDialog(this@AlbumListActivity, "提示",
                    "是否删除将导入的文件，删除后将无法恢复", "不删除", "删除",
                    object : ConfirmDialog.Listener {
                        override fun onConfirm(dialog: ConfirmDialog) {
                            //删除导入的文件
                            dialog.dismiss()
                            batchMode = false
                            // Kept so the verify callback can re-import this same file with the
                            // same delete choice.
                            selectedFile = data
                            deleteFile = true
                            ConfigManager.verifyThen(this@AlbumListActivity) {
                                viewModel.importFile(privateSpaceBean, data, true)
                            }
                        }

                        override fun onCancel(dialog: ConfirmDialog) {
                            dialog.dismiss()
                            batchMode = false
                            selectedFile = data
                            deleteFile = false
                            ConfigManager.verifyThen(this@AlbumListActivity) {
                                viewModel.importFile(privateSpaceBean, data, false)
                            }
                        }
                    })
                dialog.show()
            }

        })


        // Both observers follow this activity's lifecycle and stop when it is destroyed.
        viewModel.refreshEvent.observe(this, Observer { refreshAdapter(it) })
        viewModel.finishEvent.observe(this, Observer { finishOnEvent(it) })


    }

}
