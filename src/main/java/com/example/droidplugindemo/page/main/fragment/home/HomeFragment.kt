/*
 * Home tab screen: it shows the user's app grid from HomeViewModel, a banner carousel, shortcut
 * tiles and an activity card with a countdown, all driven by LiveData the ViewModel publishes.
 * onResume asks the ViewModel for apps, banners and, for users whose vipType isn't 4, the
 * activity. The observers registered in initView then refresh the grid, the banner and the card.
 * The card is bound either from an ActiveBean or from week-activity info. The first bind may pop
 * up a dialog, and later taps open the pay or week dialog. Closing those dialogs after two or more
 * counted taps resets the counter and requests the week activity, which rebinds the card through
 * the week observer.
 */
package com.example.droidplugindemo.page.main.fragment.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.ActiveBean
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.data.BuyVipDataBean
import com.example.droidplugindemo.data.HomeBannerInfo
import com.example.droidplugindemo.data.WeekDialogInfo
import com.example.droidplugindemo.data.WeekEndAndLuckyBean
import com.example.droidplugindemo.dialog.ActiveDialog
import com.example.droidplugindemo.dialog.WeekEndAndLuckyDialog
import com.example.droidplugindemo.page.change_icon.ChangeIconActivity
import com.example.droidplugindemo.page.detail.AppDetailActivity
import com.example.droidplugindemo.page.dp_list.DpListActivity
import com.example.droidplugindemo.page.hide_tasks.HideTasksActivity
import com.example.droidplugindemo.page.login.LoginActivity
import com.example.droidplugindemo.page.main.MainActivity
import com.example.droidplugindemo.page.password.PasswordGuideActivity
import com.example.droidplugindemo.page.pay.PayActivity
import com.example.droidplugindemo.page.pay.PayViewModel
import com.example.droidplugindemo.page.plugin.PluginAppLauncherActivity
import com.example.droidplugindemo.page.private_space.PrivateSpaceActivity
import com.example.droidplugindemo.page.quick_exit.QuickExitActivity
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.ConfigUtils
import com.origin.baselibrary.fragment.BaseFragment
import com.origin.uilibrary.DisplayUtils
import com.origin.utils.log.Logger
import magic.AppItemAdapter
import magic.AppSettings
import magic.BaseAppAdapter
import magic.DefaultValues
import magic.FragmentHomeBinding
import magic.ImageLoader
import magic.UrlOpener

class HomeFragment :
    BaseFragment<FragmentHomeBinding, HomeViewModel>(R.layout.e2), View.OnClickListener {
    /**
     * CountdownTimer reads this field back through its fragment reference. startCountdown replaces
     * it, and onDestroy cancels it.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * Scoped to the host activity and created on first use, so it needs the fragment to be
     * attached at that point.
     */
    val payViewModel: PayViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PayViewModel::class.java)
    }
    /**
     * Lets bindActive's automatic popup happen at most once per fragment instance. It is set
     * before the vipType and ROM checks, so a skipped popup is not retried on later binds.
     */
    var popupShown: Boolean = false
    /**
     * The adapter wraps viewModel.appInfoList itself, so item positions from click callbacks index
     * straight into that list.
     */
    private val adapter: AppItemAdapter by lazy {
        AppItemAdapter(
            viewModel.appInfoList,
            mContext
        )
    }
    private var currentPosition = -1

    override fun initView() {
        // On the ROM named miui, the change-icon tile is hidden and a phone-protection tile is
        // shown and wired in its place.
        if (DefaultValues.getRomName() == "miui"){
            mBinding.layoutChangeIcon.visibility = View.GONE
            mBinding.layoutPhoneProtect.visibility = View.VISIBLE
            mBinding.layoutPhoneProtect.setOnClickListener(this)
        }
        mBinding.btnAddApp.setOnClickListener(this)
        DisplayUtils.dp2px(StealthApplication.getAppContext(), 20.0f)

        mBinding.layoutPassword.setOnClickListener(this)
        mBinding.layoutChangeIcon.setOnClickListener(this)
        mBinding.layoutPrivateSpace.setOnClickListener(this)
        mBinding.layoutHideTasks.setOnClickListener(this)
        mBinding.layoutTutorial.setOnClickListener(this)
        // Three apps per row. The add-icon entry sits in the same list and is drawn as one of the
        // cells.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemLongClickListener(object : BaseAppAdapter.OnItemLongClickListener {
            override fun onItemLongClick(position: Int) {

                // A long press needs a logged-in user. Otherwise only the login screen opens.
                if (!AppUtils.getUserInfo().isLogin) {
                    LoginActivity.start()
                    return
                }

                val app = viewModel.appInfoList[position]
                AppDetailActivity.start(app)
            }
        })
        adapter.setOnItemClickListener(object : BaseAppAdapter.OnItemClickListener<AppItemEx> {
            override fun onItemClick(
                position: Int,
                item: AppItemEx,
                view: View?
            ) {
                Logger.log("item 点击成功====>")
                // Clicks that arrive without a view are dropped before any login check.
                if (view == null) return
                if (!AppUtils.getUserInfo().isLogin) {
                    LoginActivity.start()
                    return
                }
                val app = viewModel.appInfoList[position]
                // The add-icon entry opens the add-app drawer, where openMainDrawer repeats the
                // login check. Any other entry is launched as a plugin and its cell is redrawn.
                if (app.isAddIcon) {
                    openMainDrawer()
                } else {
                    // 跳转到插件页面
                    PluginAppLauncherActivity.launch(app)
                    adapter.refreshItem(position)
                }
            }

        })
        // 观察数据变化
        observeViewModel()

        if (DefaultValues.getRomName() == "miui"){
            mBinding.tvShortcut.setText("快捷防窥")
        }
    }

    /**
     * Both the image loader and the click handler index viewModel.banners by position, so they
     * depend on that list being the one passed to setBannerData. On click, type 0 goes to
     * UrlOpener, 1 to AppUtils.openWebPage, 2 does nothing and 3 opens the pay screen. Any other
     * type is ignored.
     */
    private fun bindBanner() {
        mBinding.banner.loadImage { banner, model, view, position ->
            // 加载图片显示
            val imageView = view as ImageView
            imageView.scaleType = ImageView.ScaleType.CENTER
            ImageLoader.loadImage(
                mContext,
                (model as HomeBannerInfo).xBannerUrl,
                0,
                0,
                null
            ).into(imageView)
        }
        mBinding.banner.setBannerData(viewModel.banners)
        // 添加点击事件
        mBinding.banner.setOnItemClickListener { banner, model, view, position ->
            val bean = viewModel.banners[position]
            if (bean.type == 0) {
                UrlOpener.open(bean.url)
            } else if (bean.type == 1) {
                AppUtils.openWebPage(bean.url)
            } else if (bean.type == 2) {
                // 不处理
            } else if (bean.type == 3) {
                PayActivity.start()
            }
        }
    }

    private fun observeViewModel() {
        // Fires on each list change. A size of 1 is taken to mean that only the add entry is
        // present, so the empty-state add button replaces the grid; a size of 3, for example,
        // shows the grid.
        viewModel.appInfoList.updateLiveData.observe(this) { change ->
            // 根据列表是否只有添加按钮，决定显示"添加应用"按钮还是"RecyclerView"

            updateListVisibility(
                viewModel.appInfoList.size != 1
            )
            adapter.refresh()
        }

        viewModel.bannerUpdateLiveData.observe(this) { change ->
            if (viewModel.banners.size != mBinding.banner.realCount) {
                bindBanner()
            }
        }

        viewModel.activeLiveData.observe(this) { bean ->
            //隐藏活动
            if (bean.data == null) {
                mBinding.layoutActive.visibility = View.GONE
            } else {
                bindActive((bean.data as ActiveBean))
                mBinding.layoutActive.visibility = View.VISIBLE
            }
        }
        // The week activity reuses ActiveBean with only endTime and entranceUrl; passing info as
        // weekInfo makes clicks open the week dialog instead of the pay dialog.
        viewModel.weekActiveLiveData.observe(this){ info ->
            val data = ActiveBean()
            data.endTime = info.endTime
            data.entranceUrl = info.entranceUrl
            bindActive(data,info)
            mBinding.layoutActive.visibility = View.VISIBLE
        }
        // Server-triggered week dialog, shown with dismissEable false and isAuto true, unlike the
        // tap-triggered calls that use the defaults.
        viewModel.weekDialogLiveData.observe(this){ info ->
            showWeekDialog(info,dismissEable = false, isAuto = true)
        }
    }


    @SuppressLint("SetTextI18n")
    fun startCountdown(tv: TextView,next: Long) {
        // 处理时间
        val remained = (next - System.currentTimeMillis())
        if (remained <= 0) {
            return
        }
        // The old timer is cancelled before being replaced so it stops writing to the TextView.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countDownTimer = CountdownTimer(
            remained,
            tv,this
        )
        countDownTimer!!.start()
    }

    private fun onPayDialogDismissed(di: DialogInterface) {
        Logger.log("关闭活动====>  ${AppSettings.getActiveNum()}")
        // Users with vipType 4 never trigger the week activity. The counter is raised on each
        // accepted tap in onActiveClick, and once it reaches 2 it is reset and the week activity
        // is requested.
        if (AppUtils.getUserInfo().vipType != 4) {
            if (AppSettings.getActiveNum() >= 2) {
                AppSettings.resetActiveNum()
                viewModel.requestWeekActive()
            }
        }
    }


    /**
     * dismissEable and isAuto are passed through unchanged. Choosing an option pays for that
     * option's id through the activity-scoped PayViewModel, with pay as the payment way.
     */
    private fun showWeekDialog(data: WeekDialogInfo, dismissEable: Boolean = true, isAuto : Boolean = false) {
        val weekEndAndLuckyDialog =
           WeekEndAndLuckyDialog(
               mContext,
               data,
               object : WeekEndAndLuckyDialog.WeekEndAndLuckyListener {
                   override fun onActivitySelected(
                       pay: Int,
                       weekEndBean: WeekEndAndLuckyBean
                   ) {
                       val buyVipDataBean = BuyVipDataBean().apply {
                           id = weekEndBean.id
                       }
                       payViewModel.pay(
                           buyVipDataBean,
                           pay,
                           true
                       )
                   }
               },
               dismissEable,
               isAuto,
               object : WeekEndAndLuckyDialog.CancelListener {
                   // A result that is not a success applies the same counter rule as
                   // onPayDialogDismissed.
                   override fun onResult(isSuccess: Boolean) {
                       if (!isSuccess) {
                           if (AppUtils.getUserInfo().vipType != 4) {
                               if (AppSettings.getActiveNum() >= 2) {
                                   AppSettings.resetActiveNum()
                                   viewModel.requestWeekActive()
                               }
                           }
                       }
                   }
               }
           )
        weekEndAndLuckyDialog.showDialog()
    }

    fun showPayDialog(bean: ActiveBean) {

        // activity!! requires the fragment to be attached when the dialog is built.
        val payDialog = ActiveDialog(activity!!, bean)
        payDialog.setListener(object : ActiveDialog.ActiveDialogListener {
            override fun onBuy(payWay: ObservableInt) {
                // Buying needs a login. Without one, the dialog stays open and the login screen
                // starts.
                if (!AppUtils.getUserInfo().isLogin) {
                    LoginActivity.start()
                    return
                }
                // The purchase goes through HomeViewModel.buyActive with the bean's shoppingId,
                // not through PayViewModel.
                viewModel.buyActive(bean.shoppingId, payWay.get())
                payDialog.dismiss()
            }

            override fun onCancel() {
                payDialog.dismiss()
            }
        })
        // Runs on every close, including after buy or cancel, so each close re-checks the tap
        // counter.
        payDialog.setOnDismissListener { di ->
            onPayDialogDismissed(
                di
            )
        }
        payDialog.show()
    }

    /**
     * Each call reloads the cover, restarts the countdown against data.endTime and replaces the
     * click listener. A non-null weekInfo sends clicks and the first popup to the week dialog
     * instead of the pay dialog.
     */
    fun bindActive(data: ActiveBean, weekInfo: WeekDialogInfo? = null) {
        // 显示封面
        ImageLoader.loadImage(mContext, data.entranceUrl, 0, 0).into(mBinding.ivActive)
        startCountdown(mBinding.tvActiveTime, data.endTime)
        mBinding.layoutActive.setOnClickListener { v: View ->
            onActiveClick(data, weekInfo, v)
        }

        // First bind only. vipType 4 gets no popup, week info shows the week dialog, and otherwise
        // the pay dialog pops up only on the ROM named vivo.
        if (!popupShown) {
            popupShown = true
            if (AppUtils.getUserInfo().vipType == 4) return
            if (weekInfo != null){
                showWeekDialog(weekInfo)
                return
            }
            if (DefaultValues.getRomName() == "vivo") {
                showPayDialog(data)
            }
        }
    }

    private fun onActiveClick(
        data: ActiveBean,
        weekInfo: WeekDialogInfo?,
        v: View
    ) {
        // 活动结束时间
        val endTime = data.endTime
        // 当前系统时间
        val systemTime = System.currentTimeMillis()

        // Example: an endTime 5 000 ms before now gives remaining -5000, so a toast shows, the
        // card hides and the tap is not counted. Only taps on a running activity raise the
        // counter.
        val remaining = endTime - systemTime
        if (remaining <= 0) {
            AppUtils.showToast("活动已到期!")
            mBinding.layoutActive.visibility = View.GONE
            return
        }
        AppSettings.incrementActiveNum()
        if (weekInfo != null){
            showWeekDialog(weekInfo)
            return
        }
        showPayDialog(data)
    }

    fun openMainDrawer() {
        if (!AppUtils.getUserInfo().isLogin) {
            LoginActivity.start()
            return
        }
        // 通知MainActivity打开抽屉
        (activity as? MainActivity)?.openAddApp()
    }

    /**
     * 更新列表可见性
     * @param hasItems 列表是否有项目
     */
    private fun updateListVisibility(hasItems: Boolean) {
        if (hasItems) {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.btnAddApp.visibility = View.GONE
        } else {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.btnAddApp.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("HomeFragment===onResume")
        // These requests run on every resume, and their results arrive through the observers set
        // up in observeViewModel.
        viewModel.requestApps()
        viewModel.requestBanners()
        if (AppUtils.getUserInfo().vipType != 4) {
            viewModel.requestActive()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to this fragment's TextView after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer?.cancel()

        }
    }

    override fun onVisibleChanged(visible: Boolean) {

    }

    override fun onClick(v: View?) {

        // Views are matched by identity against the bound layouts, and a view that matches none
        // does nothing.
        if (v == null) return



        if (v == mBinding.layoutTutorial){
            val config = ConfigUtils.getTutorial().content
            AppUtils.openWebPage(config, "使用教程")
        } else if (v == mBinding.layoutPassword) {
            PasswordGuideActivity.start()
        } else if (v == mBinding.layoutChangeIcon) {
            // On miui this tile starts QuickExitActivity with argument 1 instead of
            // ChangeIconActivity.
            if (DefaultValues.getRomName() == "miui"){
                QuickExitActivity.start(1)
            }else{
                ChangeIconActivity.start()
            }
        } else if (v == mBinding.layoutPrivateSpace) {
            PrivateSpaceActivity.start()
        } else if (v == mBinding.layoutHideTasks) {
            HideTasksActivity.start()
        } else if (v == mBinding.btnAddApp){
            openMainDrawer()
        } else if (v == mBinding.layoutPhoneProtect){
            DpListActivity.start("手机信息保护")
        }
    }

}
