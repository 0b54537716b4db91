/*
 * Shows the apps managed by VmosManager and, depending on the title passed in, opens either an
 * action dialog or the info editor for a tapped app. The list comes from AppListViewModel, and
 * every emission of appItems' live data updates the empty view and refreshes the adapter. Adding
 * goes AddAppActivity, then the result callback, then an InstallDialog plus VmosManager.addApp,
 * whose InstallCallback opens the result page or shows a message and closes the dialog. The list
 * reloads on every onResume.
 */
package com.example.droidplugindemo.page.dp_list

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.page.InstallResultActivity
import com.example.droidplugindemo.page.add_app.AddAppActivity
import com.example.droidplugindemo.page.modify.ModifyDpInfoActivity
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.vmos.VmosManager
import com.origin.utils.log.LogUtils
import com.origin.utils.statusBar.StatusBarUtils
import java.lang.ref.WeakReference
import magic.ActivityDpListBinding
import magic.AppActionDialog
import magic.AppListAdapter
import magic.BaseAppAdapter
import magic.BaseVmActivity
import magic.InstallCallback
import magic.InstallDialog

class DpListActivity : BaseVmActivity<ActivityDpListBinding, AppListViewModel>(R.layout.S),
    View.OnClickListener {

    /**
     * Built on first use over the view model's appItems, so the adapter and the view model work on
     * the same list object.
     */
    val adapter: AppListAdapter by lazy {
        AppListAdapter(
            viewModel.appItems,
            context
        )
    }

    /**
     * t is whatever the live data emits; only the current list size matters here.
     */
    private fun updateEmptyState(t: Long) {
        // 忽略 t，直接根据当前 size 更新
        if (viewModel.appItems.size == 0) {
            binding.dpEmpty.visibility = View.VISIBLE
        } else {
            binding.dpEmpty.visibility = View.GONE
        }
        // 通知适配器数据已变化
        adapter.refresh()
    }


    override fun initView() {
        StatusBarUtils.fillWindows(this)

        binding.dpAdd.setOnClickListener(this)

        // Opened by the home screen's add tile: the add-app flow starts at once.
        if (intent.getBooleanExtra(EXTRA_ADD_APP, false)) AddAppActivity.launch(this, addAppLauncher)
        val pluginTitle = intent.getStringExtra("title")
        binding.dpTitle.setTitleStr(pluginTitle)
        // The title picks the mode: the app-hiding title sets selectedIndex 1 (action dialog),
        // while any other title, including a missing one, sets 0 (edit info).
        if (pluginTitle == "应用隐藏") {
            adapter.selectedIndex = 1
        } else {
            adapter.selectedIndex = 0
        }
        adapter.setOnItemClickListener(object : BaseAppAdapter.OnItemClickListener<AppItemEx> {
            override fun onItemClick(position: Int, item: AppItemEx, view: View?) {
                LogUtils.log(
                    "onItemClick  " + adapter.selectedIndex
                )
                val app: AppItemEx = adapter.items[position]
                // In mode 1, tapping an app that is not installed on the device does nothing; in
                // mode 0, every app opens the editor.
                if (!app.isDevInstall && adapter.selectedIndex == 1) {
                    return
                }
                if (adapter.selectedIndex == 1) {
                    // The dialog's callback reloads the list after it acts on the app.
                    AppActionDialog(this@DpListActivity, app) { viewModel.loadDpList() }.show()

                } else {
                    //修改应用信息
                    ModifyDpInfoActivity.launch(app)
                }
            }

        })

        binding.dpRecycler.layoutManager = LinearLayoutManager(context)
        binding.dpRecycler.adapter = adapter
        // Observing with the activity as owner stops updates once the activity is destroyed.
        viewModel.appItems.getLiveData()
            .observe(this) { t: Long -> updateEmptyState(t.toLong()) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadDpList()
    }


    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == binding.dpAdd) {
            AddAppActivity.launch(this@DpListActivity, addAppLauncher)
        }
    }


    var installDialog: InstallDialog? = null
    /**
     * Code 100 opens the result page for appInfo and 101 shows msg; both close the dialog, and any
     * other code leaves it open.
     */
    var installCallback: InstallCallback? = InstallCallback { result ->
        if (result.code == 100) {
            val info: AppItemEx = result.appInfo
            InstallResultActivity.launch(info)
            if (installDialog != null) {
                installDialog!!.dismiss()
            }
        }else if(result.code == 101){
            AppUtils.showMessage(result.msg)
            if (installDialog != null) {
                installDialog!!.dismiss()
            }
        }
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val addAppLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> startAddActivityLauncher(result) }


    private fun startAddActivityLauncher(result: ActivityResult) {
        LogUtils.log("startAddActivityLauncher=====>")
        // A result without data, or with a code other than RESULT_OK, ends the flow with nothing
        // installed.
        if (result.data == null) {
            return
        }
        if (result.resultCode == Activity.RESULT_OK) {
            LogUtils.log("addApp====> appIconByte  a1")
            var model: AppItemEx? = null
            // Reading the parcelable can throw if the extras fail to unmarshal; the exception is
            // logged and handled like a missing model.
            try {
                model = result.data?.extras?.getParcelable("appInfo")
            } catch (e: Exception) {
                LogUtils.log("异常  $e")
            }
            if (model == null) {
                return
            }
            LogUtils.log("addApp====> appIconByte  a2")

            // Any earlier dialog is dismissed and replaced, so the activity holds at most one
            // install dialog.
            if (installDialog != null) {
                if (installDialog != null) {
                    installDialog!!.dismiss()
                }
                installDialog = null
            }
            installDialog = InstallDialog(this@DpListActivity)
            installDialog!!.setup()
            if (installDialog != null) {
                installDialog!!.show()
            }

            LogUtils.log("addApp====> xy " + model.appName)
            LogUtils.log(
                "addApp====> appIcon " + (model.appIcon == null).toString()
            )
            // Only a weak reference reaches VmosManager; the installCallback field keeps the
            // callback alive while the activity exists.
            VmosManager.instance().addApp(
                model,
                WeakReference<InstallCallback>(installCallback)
            )
        }
    }

    companion object {
        /**
         * When this boolean extra is true, initView starts AddAppActivity at once.
         */
        const val EXTRA_ADD_APP = "addApp"

        /**
         * Starts from the recorded foreground activity and does nothing when there is none; the
         * title selects the list mode.
         */
        fun start(title: String) {
            val current: Activity? = StealthApplication.instance.foregroundActivity
            if (current != null) {
                val intent = Intent(current, DpListActivity::class.java)
                intent.putExtra("title", title)
                current.startActivity(intent)
            }
        }
    }


}
