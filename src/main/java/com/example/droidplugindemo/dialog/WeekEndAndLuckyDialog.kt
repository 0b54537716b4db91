/*
 * Shows a dialog listing weekend and lucky-draw activities taken from a WeekDialogInfo, with two
 * tabs, a title image and a close button. In normal mode a countdown to the info's end time is
 * shown and the confirm button is hidden. In interactive mode the countdown is hidden, the confirm
 * button picks the first activity, and closing asks for confirmation through a ToolsDialog first.
 * Picking an activity needs a logged-in user: it reports the current tab to the listener and
 * dismisses. Otherwise it opens the login screen. Every dismissal stops the timer and reports
 * interactiveMode to the cancel listener.
 */
package com.example.droidplugindemo.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.droidplugindemo.R
import com.example.droidplugindemo.data.WeekDialogInfo
import com.example.droidplugindemo.data.WeekEndAndLuckyBean
import com.example.droidplugindemo.page.login.LoginActivity
import com.example.droidplugindemo.utils.AppUtils
import com.example.droidplugindemo.utils.ConfigManager
import com.example.droidplugindemo.utils.DateUtils
import magic.BaseAppAdapter
import magic.BaseBindingDialog
import magic.DialogWeekEndAndLuckyBinding
import magic.ImageLoader
import magic.ScreenUtils
import magic.WeekEndAndLuckyAdapter

class WeekEndAndLuckyDialog(context: Context, var weekDialogInfo: WeekDialogInfo, var listener: WeekEndAndLuckyListener, private var cancelable: Boolean = true, var interactiveMode: Boolean = false, var cancelListener: CancelListener) : BaseBindingDialog<DialogWeekEndAndLuckyBinding>(context), View.OnClickListener, BaseAppAdapter.OnItemClickListener<WeekEndAndLuckyBean> {
    /**
     * Filled from weekDialogInfo.activityList in initView before the lazily built adapter is first
     * used.
     */
    var activities: MutableList<WeekEndAndLuckyBean> = mutableListOf()
    /**
     * Set only in normal mode when the end time is still in the future, so it stays null
     * otherwise.
     */
    private var countDownTimer: CountDownTimer? = null

    // Selected tab, bound to the layout
    private val tabIndex: ObservableInt = ObservableInt(0)

    private val adapter: WeekEndAndLuckyAdapter by lazy {
        WeekEndAndLuckyAdapter(activities, mContext).apply {
            setItemClickListener(this@WeekEndAndLuckyDialog)
        }
    }

    fun setCancelableFlag(flag: Boolean) {
        this.cancelable = flag
    }

    fun isCancelable(): Boolean {
        return cancelable
    }

    /**
     * The prompt's action callback closes only the prompt and leaves this dialog open. Its cancel
     * callback closes both the prompt and this dialog.
     */
    fun showPromptDialog() {
        ToolsDialog(mContext, interactiveMode).apply {
            setListener(object : ToolsDialog.ToolsDialogListener {
                override fun onAction() {
                    this@apply.dismiss()

                }

                override fun onCancel() {
                    this@apply.dismiss()
                    this@WeekEndAndLuckyDialog.onDismiss()
                }
            })
            show()
        }
    }

    interface CancelListener {
        fun onResult(h5Back: Boolean)
    }

    interface WeekEndAndLuckyListener {
        fun onActivitySelected(index: Int, activity: WeekEndAndLuckyBean)
    }

    /**
     * Reached from the close button, the prompt's cancel callback and a successful item pick.
     * Calling onFinish after cancel resets the label to zero, and interactiveMode is always passed
     * to the cancel listener as the h5Back flag.
     */
    override fun onDismiss() {
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        cancelListener.onResult(interactiveMode)
        super.onDismiss()
    }

    /**
     * The countdown and the confirm button are used in different modes, so each branch shows one
     * and hides the other.
     */
    override fun initView() {
        if (!interactiveMode) {
            startCountdown(binding.tvTime, weekDialogInfo.endTime)
            binding.btnConfirm.visibility = View.GONE
        } else {
            binding.tvTime.visibility = View.INVISIBLE
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnConfirm.setOnClickListener(this)
        }

        setCancelable(cancelable)

        val layoutParams = binding.layoutContent.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = (ScreenUtils.getScreenWidth(context) * 1.0).toInt()
        binding.layoutContent.layoutParams = layoutParams

        binding.rvActivities.layoutManager = LinearLayoutManager(mContext)
        activities.addAll(weekDialogInfo.activityList)
        binding.rvActivities.adapter = adapter

        binding.setTabIndex(tabIndex)
        ImageLoader.loadImage(mContext, weekDialogInfo.title, 0, 0, weekDialogInfo.title).into(
            binding.ivTitle
        )
        binding.ivClose.setOnClickListener(this)
        binding.tvTabFirst.setOnClickListener(this)
        binding.tvTabSecond.setOnClickListener(this)
        binding.tvVipAgreement.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == binding.ivClose) {
            if (interactiveMode) {
                showPromptDialog()
            } else {
                onDismiss()
            }
        } else if (v == binding.tvTabFirst) {
            tabIndex.set(0)
        } else if (v == binding.tvTabSecond) {
            tabIndex.set(1)
        } else if (v == binding.btnConfirm) {
            // With no activities the confirm tap is ignored; otherwise the first activity is
            // picked, with -1 as its position.
            if (activities.size == 0) {
                return
            }
            onItemClick(-1, activities[0])
        } else if (v == binding.tvVipAgreement) {
            val vipAgreementContent = ConfigManager.getVipUserAgreement().content
            AppUtils.openUrl(vipAgreementContent)
        }
    }


    /**
     * Runs until the end time from the current clock, ticking every second. For example, an end
     * time 90000 ms away gives a 90000 ms timer with about 90 ticks. An end time already past only
     * writes a zero countdown and creates no timer.
     */
    fun startCountdown(tvCountdown: TextView, endTimeMillis: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        val totalTimeMillis = endTimeMillis - currentTimeMillis

        if (totalTimeMillis <= 0) {
            tvCountdown.text = "倒计时：00:00:00"
            return
        }

        countDownTimer = object : CountDownTimer(totalTimeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountdown.text = "倒计时：" + DateUtils.formatCountdown(millisUntilFinished)
                if (millisUntilFinished == 0L) {
                    countDownTimer!!.onFinish()
                }
            }

            override fun onFinish() {
                tvCountdown.text = "倒计时：00:00:00"
            }
        }

        countDownTimer?.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_week_end_and_lucky
    }

    /**
     * The listener receives the selected tab index rather than the item's position. A user who is
     * not logged in is sent to login, and the dialog stays open.
     */
    override fun onItemClick(position: Int, item: WeekEndAndLuckyBean, extra: View?) {
        if (AppUtils.getUserInfo().isLogin()) {
            listener.onActivitySelected(tabIndex.get(), item)
            onDismiss()
        } else {
            LoginActivity.start()
        }
    }
}
