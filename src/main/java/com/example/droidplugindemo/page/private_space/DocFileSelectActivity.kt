/*
 * Lets the user pick documents from a three-column grid split into five tabs, then hands the
 * chosen items back to the screen that launched it. Files load through the view model each time
 * read-storage permission is granted on resume, and the view model's updateTime signal refreshes
 * the adapter. The adapter's selection map and observable selected count drive the counter text
 * and the select-all label. Switching tabs clears the selection before the view model swaps the
 * visible list. On confirm, the selection is copied into a companion list that the caller reads
 * with getSelectedMedia after receiving RESULT_OK.
 */
package com.example.droidplugindemo.page.private_space

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.ExtendLocalMedia
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.view.TitleTopView
import com.origin.utils.permissions.PermissionUtils
import magic.ActivityDocFileSelectBinding
import magic.BaseAppAdapter
import magic.BaseVmActivity
import magic.DocFileSelectAdapter
import magic.PermissionCallback
import magic.SelectAllListener

class DocFileSelectActivity : BaseVmActivity<ActivityDocFileSelectBinding, DocFileViewModel>(R.layout.R),
    View.OnClickListener,
    SelectAllListener {

    companion object {
        /**
         * Shared by every instance of this screen and by the caller; it keeps the last confirmed
         * selection until the next confirm clears and refills it.
         */
        private val selectedMedia: ArrayList<ExtendLocalMedia>? = ArrayList()

        fun getSelectedMedia(): ArrayList<ExtendLocalMedia>? = selectedMedia

        /**
         * Uses the caller's launcher so the result returns to that caller; nothing happens when no
         * activity is in the foreground.
         */
        fun launch(launcher: ActivityResultLauncher<Intent>) {
            val activity =
                StealthApplication.getInstance().foregroundActivity ?: return
            launcher.launch(
                Intent(
                    activity,
                    DocFileSelectActivity::class.java,
                ),
            )
        }
    }

    /**
     * Created lazily, on first use in initViews, so viewModel and activityContext already exist;
     * it renders viewModel.visibleFiles.
     */
    private val adapter: DocFileSelectAdapter by lazy { DocFileSelectAdapter(this, viewModel.visibleFiles, activityContext) }
    /**
     * Kept so onDestroy can detach the count observer that initViews registers.
     */
    private var selectionCallback: Observable.OnPropertyChangedCallback? = null

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == binding.confirmButton) {
            // Confirming with nothing selected only shows a toast, and the screen stays open.
            if (adapter.getSelectedCount().get() == 0) {
                AppUtils.showToast("请先选择文件")
                return
            }
            // The chosen items travel through the shared list, because the result intent carries
            // only the marker extra.
            selectedMedia?.clear()
            selectedMedia?.addAll(adapter.getSelectedMap().values)
            val intent = Intent()
            intent.putExtra("resultCodeExt", 100)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (v == binding.tab0Button) {
            selectTab(0)
        } else if (v == binding.tab1Button) {
            selectTab(1)
        } else if (v == binding.tab2Button) {
            selectTab(2)
        } else if (v == binding.tab3Button) {
            selectTab(3)
        } else if (v == binding.tab4Button) {
            selectTab(4)
        }
    }

    private fun selectTab(index: Int) {
        // Tapping the tab that is already active does nothing, so the current selection survives.
        if (viewModel.tabIndex == index) return

        // Clears the selection first, so items chosen in one tab are not carried into another.
        adapter.setAllSelected(false)
        updateTabs(index)
        viewModel.selectTab(index)
    }

    override fun onSelectAllChanged(selectAll: Boolean) = Unit

    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            val targetUri =
                Uri.parse("content://com.android.externalstorage.documents/document/primary:alipay")
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, targetUri)
        }
        startActivityForResult(intent, 3000)
    }

    /**
     * Resets all five indicators and labels, then highlights only the chosen one; an index outside
     * 0..4 leaves every tab unhighlighted.
     */
    private fun updateTabs(selectedIndex: Int) {
        binding.indicator0.visibility = View.INVISIBLE
        binding.indicator1.visibility = View.INVISIBLE
        binding.indicator2.visibility = View.INVISIBLE
        binding.indicator3.visibility = View.INVISIBLE
        binding.indicator4.visibility = View.INVISIBLE

        binding.tab0Text.paint.setFakeBoldText(false)
        binding.tab1Text.paint.setFakeBoldText(false)
        binding.tab2Text.paint.setFakeBoldText(false)
        binding.tab3Text.paint.setFakeBoldText(false)
        binding.tab4Text.paint.setFakeBoldText(false)
        when (selectedIndex) {
            0 -> {
                binding.indicator0.visibility = View.VISIBLE
                binding.tab0Text.paint.setFakeBoldText(true)
            }

            1 -> {
                binding.indicator1.visibility = View.VISIBLE
                binding.tab1Text.paint.setFakeBoldText(true)
            }

            2 -> {
                binding.indicator2.visibility = View.VISIBLE
                binding.tab2Text.paint.setFakeBoldText(true)
            }

            3 -> {
                binding.indicator3.visibility = View.VISIBLE
                binding.tab3Text.paint.setFakeBoldText(true)
            }

            4 -> {
                binding.indicator4.visibility = View.VISIBLE
                binding.tab4Text.paint.setFakeBoldText(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        selectionCallback?.let { adapter.getSelectedCount().removeOnPropertyChangedCallback(it) }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the permission dialog or another screen asks
        // again and reloads files when granted. On denial the grid keeps whatever it already
        // showed.
        PermissionUtils.requestPermissions(
            this, arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : PermissionCallback {
                override fun onGranted(grantedList: List<String>?) {
                    viewModel.loadFile()
                }

                override fun onDenied(deniedList: List<String>?) {
                    //noop
                }
            }
        )
    }

    override fun initViews() {
        binding.fileList.layoutManager = GridLayoutManager(activityContext, 3)
        binding.fileList.adapter = adapter

        // Each updateTime change redraws the grid from the list the adapter shares with the view
        // model.
        viewModel.updateTime.observe(this) { adapter.refresh() }

        adapter.setOnItemClickListener(object : BaseAppAdapter.OnItemClickListener<ExtendLocalMedia> {
            override fun onItemClick(position: Int, item: ExtendLocalMedia, v: View?) {
                adapter.toggleSelection(position)
            }
        })

        binding.tab0Button.setOnClickListener(this)
        binding.tab1Button.setOnClickListener(this)
        binding.tab2Button.setOnClickListener(this)
        binding.tab3Button.setOnClickListener(this)
        binding.tab4Button.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.titleBar.setTitleTopAction(object : TitleTopView.TitleTopAction {
            override fun onRightClick() {
                // Selects everything when any item is unselected and clears everything when all
                // are selected; with 5 items and 3 selected, for example, all 5 become selected.
                adapter.setAllSelected(adapter.items.size != adapter.getSelectedMap().size)
            }

            override fun onBackClick() {
                finish()
            }
        })
        // Highlights tab 0 at start without calling viewModel.selectTab.
        updateTabs(0)

        val callback = object : Observable.OnPropertyChangedCallback() {
            // Runs on every change of the selected count. It shows the count and switches the
            // right-hand title action to the deselect label once every item is selected, as with
            // 12 of 12.
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                val count = adapter.getSelectedCount().get()
                binding.selectedCountText.text = "已选中${count}个文件"
                if (count == adapter.items.size) {
                    binding.titleBar.setTvRight("不全选")
                } else {
                    binding.titleBar.setTvRight("全选")
                }
            }
        }
        selectionCallback = callback
        adapter.getSelectedCount().addOnPropertyChangedCallback(callback)

    }
}
