/*
 * Lets a logged-in user either log out or delete the account. Each button opens a ModeDialog, and
 * confirming it dismisses the dialog and calls logOut or logOff on AccountViewModel. Both
 * view-model paths post to logOffState, which initView observes to finish the screen, so the
 * activity closes only after the view model reports success. The companion launch sends users who
 * are not logged in to LoginActivity instead.
 */
package com.example.droidplugindemo.page.account

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.page.login.LoginActivity
import com.example.droidplugindemo.utils.AppUtils
import com.origin.uilibrary.UiUtils
import magic.ActivityAccountBinding
import magic.BaseActivity
import magic.ModeDialog

class AccountActivity :
    BaseActivity<ActivityAccountBinding, AccountViewModel>(R.layout.D), View.OnClickListener {

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == contentViewBinding.textBottom) {//退出登录
            ModeDialog(
                activityContext(),
                "注意",
                "是否退出当前登录",
                confirmText = "退出",
                callback = object : ModeDialog.Callback {
                    override fun onConfirm(modeDialog: ModeDialog) {
                        modeDialog.dismissDialog()
                        viewModel.logOut()
                    }

                    // Cancelling runs no extra code here.
                    override fun onCancel(modeDialog: ModeDialog) {

                    }
                },
            ).showDialog()
        } else if (v == contentViewBinding.textTop) {
            //注销
            ModeDialog(
                activityContext(),
                "警告",
                "注销后，账号对应的虚拟财产和权益将全部清除，不可恢复是否继续",
                confirmText = "注销",
                callback = object : ModeDialog.Callback {
                    // Unlike the logout dialog, this one is built with countdown = 5 before it is
                    // shown.
                    override fun onConfirm(modeDialog: ModeDialog) {
                        modeDialog.dismissDialog()
                        viewModel.logOff()
                    }

                    override fun onCancel(modeDialog: ModeDialog) {

                    }
                }, countdown = 5
            ).showDialog()
        }
    }

    companion object {
        fun launch() {
            // The login check runs at launch time, so this method never opens the account screen
            // for a user whose stored info says they are not logged in.
            if (!AppUtils.getUserInfo().isLogin) {//没有登录
                val activity = StealthApplication.getInstance().foregroundActivity
                if (activity != null) {
                    val intent = Intent(activity, LoginActivity::class.java)
                    activity.startActivity(intent)
                }
            } else {
                val activity = StealthApplication.getInstance().foregroundActivity
                if (activity != null) {
                    val intent = Intent(activity, AccountActivity::class.java)
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun initView() {
        // One 20 dp radius, converted to pixels, is shared by both buttons so their corners match.
        val radius = UiUtils.dp2px(StealthApplication.getInstance(), 20.0f)
        contentViewBinding.textBottom.background =
            UiUtils.shapeBuilder()
                .solidColor(ContextCompat.getColor(this, R.color.U))
                .cornerRadius(radius)
                .build()
        // White fill with a 1 dp outline in the same color that fills the other button.
        contentViewBinding.textTop.background =
            UiUtils.shapeBuilder()
                .solidColor(Color.parseColor("#ffffff"))
                .strokeWidth(UiUtils.dp2px(activityContext(), 1.0f))
                .strokeColor(ContextCompat.getColor(this, R.color.U))
                .cornerRadius(radius)
                .build()
        contentViewBinding.textBottom.setOnClickListener(this)
        contentViewBinding.textTop.setOnClickListener(this)
        // The observer ignores the posted value, so any post closes the screen, whether it comes
        // from logOut or from a successful logOff.
        viewModel.logOffState.observe(this) { finish() }

    }
}
