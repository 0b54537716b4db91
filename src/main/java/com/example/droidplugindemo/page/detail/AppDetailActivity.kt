/*
 * Shows the detail page for one app item that arrives as a parcelable intent extra, with status
 * labels and action rows that lead to other pages. Launcher.start builds the intent from the
 * foreground activity. initViewMode reads the item first, because every later step uses it. It
 * then fills the protection and hide labels from a database lookup run off the main thread, and
 * wires each row to its action. onResume refreshes the hide-task label whenever the page returns.
 * vmosCallback lives from init until onDestroy.
 */
package com.example.droidplugindemo.page.detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.data.PrivacyDetailBean
import com.example.droidplugindemo.data.VIPDetailBean
import com.example.droidplugindemo.greendao.StealthV2DaoManager
import com.example.droidplugindemo.page.hide_tasks.HideTasksActivity
import com.example.droidplugindemo.page.modify.ModifyDpInfoActivity
import com.example.droidplugindemo.page.plugin.PluginAppLauncherActivity
import com.example.droidplugindemo.page.splash.SplashViewModel
import com.example.droidplugindemo.view.TitleTopView
import com.example.droidplugindemo.vmos.VmosManager
import com.origin.utils.log.LogUtil
import com.origin.utils.statusBar.StatusBarUtils
import kotlinx.coroutines.withContext
import magic.ActivityAppDetailBinding
import magic.AppDispatchers
import magic.AppSettings
import magic.BaseAppAdapter
import magic.BaseVmActivity
import magic.ExitDialog
import magic.ImageLoader
import magic.VipDetailAdapter
import magic.VmosCallback
import java.lang.ref.WeakReference

class AppDetailActivity : BaseVmActivity<ActivityAppDetailBinding, SplashViewModel>(R.layout.activity_app_detail),
    View.OnClickListener {

    /**
     * Set in initViewMode from the intent extra; every click handler and the database lookup read
     * it, so they depend on that assignment having run.
     */
    lateinit var appItemEx: AppItemEx
    private val vipDetails = arrayListOf<VIPDetailBean>()
    /**
     * Wraps the same vipDetails list object, so items added to the list are the data it holds; it
     * is first created inside initVipDetails, after the first item is added.
     */
    private val adapter: VipDetailAdapter by lazy { VipDetailAdapter(vipDetails, weakActivity()) }
    private val privacyDetails = arrayListOf<PrivacyDetailBean>()
    var vmosCallback: VmosCallback? = null
    init {
        // Close this page once the VMOS launch reports code 200
        vmosCallback = VmosCallback {
            if (it.code == 200) {
                finish()
            }
        }
    }

    companion object Launcher {
        fun start(appItemEx: AppItemEx) {
            // If the application reports no foreground activity, no page is opened and nothing
            // signals it.
            val context = StealthApplication.getInstance().foregroundActivity
            context?.also {
                val intent = Intent(it, AppDetailActivity::class.java)
                intent.putExtra("AppItemEx", appItemEx)
                it.startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        vmosCallback = null
    }

    /**
     * Reading AppSettings here rather than once at startup lets the label follow changes made on
     * the hide-tasks page.
     */
    override fun onResume() {
        super.onResume()
        if (AppSettings.isHideTask()) {
            contentViewBinding.tvHideTaskStatus.text = "已隐藏"
        } else {
            contentViewBinding.tvHideTaskStatus.text = "未隐藏"
        }
    }

    override fun initViewMode() {
        StatusBarUtils.setImmersive(this)
        try {
            // A missing extra falls back to a default AppItemEx rather than null, so the rest of
            // setup still runs.
            appItemEx = intent.getParcelableExtra<AppItemEx>("AppItemEx") ?: AppItemEx()
            LogUtil.d("AppDetailActivity====>  $appItemEx")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The lookup runs on the IO dispatcher, and the labels are set after withContext returns
        // to the launching context. A null result means no stored device info for this package and
        // user pair, shown as unprotected.
        viewModel.launch {
            val state = withContext(AppDispatchers.io()) {
                StealthV2DaoManager.getDpPhoneDevInfo(
                    appItemEx.packageName,
                    appItemEx.userId
                )
            }
            if(state==null) {
                contentViewBinding.tvProtectStatus.text = "未保护"
            }else{
                contentViewBinding.tvProtectStatus.text = "已保护"
            }
            // An app still installed on the device counts as not hidden; otherwise it is labelled
            // hidden.
            if(appItemEx.isDevInstall){
                contentViewBinding.tvHideStatus.text = "未隐藏"
            }else{
                contentViewBinding.tvHideStatus.text = "已隐藏"
            }
        }

        // Modify and hide-tasks close this page right after starting their target, while exit
        // closes it only when the dialog calls back.
        contentViewBinding.layoutExit.setOnClickListener { v -> showExitDialog(v) }
        contentViewBinding.layoutModify.setOnClickListener { v -> onModifyClick(v) }
        contentViewBinding.layoutHideTasks.setOnClickListener { v -> onHideTasksClick(v) }

        ImageLoader.load(contentViewBinding.imgAppIcon.context, appItemEx.iconUri, 0, 0, null)
            .into(contentViewBinding.imgAppIcon)

        contentViewBinding.tvAppName.text = appItemEx.appName

        contentViewBinding.layoutLaunch.setOnClickListener { v -> onPluginLaunchClick(v) }
        contentViewBinding.layoutVmos.setOnClickListener { v -> onVmosClick(v) }

        // Only the back action does anything; the right action is left empty.
        contentViewBinding.titleTop.setTitleTopAction(object : TitleTopView.TitleTopAction {
            override fun onRightClick() {

            }

            override fun onBackClick() {
                finish()
            }
        })
        initVipDetails()
        initPrivacyDetails()
    }

    override fun onClick(v: View?) {

    }

    private fun initPrivacyDetails(){
        privacyDetails.add(PrivacyDetailBean("通讯录保护", "未设置保护"))
        privacyDetails.add(PrivacyDetailBean("短信保护", "未设置保护"))
        privacyDetails.add(PrivacyDetailBean("通话记录保护", "未设置保护"))
        privacyDetails.add(PrivacyDetailBean("相册保护", "未设置保护"))

    }

    /**
     * The icon comes from the application context and may be null if the drawable cannot be
     * resolved.
     */
    private fun initVipDetails() {
        val icon: Drawable? =
            ContextCompat.getDrawable(StealthApplication.getInstance(), R.mipmap.ic_phone_info)
        vipDetails.add(VIPDetailBean(icon, "手机信息保护", ""))

        // Item clicks are accepted but currently have no effect.
        adapter.setOnItemClickListener(object : BaseAppAdapter.OnItemClickListener<VIPDetailBean> {
            override fun onItemClick(position: Int, data: VIPDetailBean, view: View?) {
            }
        })

    }

    private fun showExitDialog(v: View) {
        ExitDialog(this,appItemEx) {
            finish()
        }.show()
    }

    private fun onModifyClick(v: View) {
        ModifyDpInfoActivity.launch(appItemEx)
        finish()
    }

    private fun onHideTasksClick(v: View) {
        HideTasksActivity.start()
        finish()
    }

    /**
     * Unlike modify and hide-tasks, this leaves the detail page open underneath the launched
     * plugin app.
     */
    private fun onPluginLaunchClick(v: View) {
        PluginAppLauncherActivity.launch(appItemEx)
    }

    private fun onVmosClick(v: View) {
        // Passed weakly; the vmosCallback field is what keeps the callback reachable until
        // onDestroy clears it, after which a code 200 result no longer closes this page.
        VmosManager.getInstance()
            .startApp(appItemEx, WeakReference(vmosCallback))
    }

}
