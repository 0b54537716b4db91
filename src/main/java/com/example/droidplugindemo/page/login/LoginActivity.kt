/*
 * Shows a login screen with a one-key login button and a button for another login route, both
 * blocked until an agreement toggle is on, and forwards any resulting credential to the shared
 * view model. Credentials arrive three ways: the AuthManager callback, a token on the
 * UMMobileToken event bus channel, or a WeChat code on wei_xin_login_result. These end in
 * submitToken or submitWeixinCode. When quitLoginLiveData emits true, the verify helper's login
 * page and this activity are both closed.
 */
package com.example.droidplugindemo.page.login

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.page.main.fragment.mine.MineViewModel
import com.example.droidplugindemo.utils.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.origin.uilibrary.UiUtils
import com.origin.utils.log.LogUtils
import com.origin.utils.statusBar.StatusBarUtils
import magic.ActivityLoginBinding
import magic.AuthManager
import magic.BaseVmActivity
import magic.DefaultValues
import magic.PreLoginHelper
import magic.VerifyHelperFactory

class LoginActivity : BaseVmActivity<ActivityLoginBinding, MineViewModel>(R.layout.activity_login), View.OnClickListener {

    /**
     * Builds the verify helper from the application's shared umVerifyHelper and initializes it,
     * then runs pre-login preparation on that same instance.
     */
    private fun initOneKeyLogin() {
        //初始化
        val verifyHelper = VerifyHelperFactory.init(StealthApplication.instance.umVerifyHelper)
        verifyHelper.initialize()
        PreLoginHelper.prepare(StealthApplication.instance.umVerifyHelper)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v) {
            binding.firstText -> {
                // The agreement state lives only in secondImage's selected flag, which its click
                // listener flips, so both buttons stay blocked until the user has tapped it an odd
                // number of times.
                if (!binding.secondImage.isSelected) {
                    AppUtils.showToast("请先同意协议")
                    return
                }
                AuthManager.requestOneKeyLogin {
                    viewModel.submitToken(it)
                }
            }

            binding.secondText -> {
                if (!binding.secondImage.isSelected) {
                    AppUtils.showToast("请先同意协议")
                    return
                }
                AppUtils.goOtherLogin()
            }
        }
    }

    override fun initView() {
        StatusBarUtils.init(this)
        // The radius is converted from 20dp to pixels once and shared by both button backgrounds.
        val radius = UiUtils.dp2px(this, 20F)
        binding.secondText.background = UiUtils.shapeBuilder().solidColor(Color.parseColor("#45ba6c"))
            .strokeColor(Color.parseColor("#80ffffff")) // 边框颜色
            .cornerRadius(radius) // 圆角px
            .build() //返回Drawable

        binding.firstText.background = UiUtils.shapeBuilder().solidColor(Color.parseColor("#18b7f9"))
            .strokeColor(Color.parseColor("#80ffffff")) // 边框颜色
            .cornerRadius(radius) // 圆角px
            .build() //返回Drawable
        binding.thirdText.text = DefaultValues.getDisplayText()
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        // Only a true value closes anything; false values are just logged.
        viewModel.quitLoginLiveData.observe(this) {
            LogUtils.log("LoginActivity loginMutableLiveData ===>  $it")
            if (it) {
                StealthApplication.instance.umVerifyHelper.quitLoginPage()
                finish()
            }
        }
        // A token posted on this channel while the activity is observing is submitted the same way
        // as the one from the AuthManager callback.
        LiveEventBus.get("UMMobileToken", String::class.java).observe(this) {
            Log.e("getUMMobileToken", "token   ===> $it")
            viewModel.submitToken(it)
        }
        binding.secondImage.setOnClickListener {
            binding.secondImage.isSelected = !binding.secondImage.isSelected
        }
        //微信
        LiveEventBus.get<String>("wei_xin_login_result")
            .observe(this) {
                LogUtils.log("获取code====>$it")
                viewModel.submitWeixinCode(it)
            }

        // On ROMs reported as miui or oppo, the first image is swapped for the vendor picture;
        // getRomName may be called twice here.
        if (DefaultValues.getRomName() == "miui" || DefaultValues.getRomName() == "oppo") {
            binding.firstImage.setImageResource(R.mipmap.login_vendor_image)
        }
    }

    /**
     * start only delegates to launch, and JvmStatic lets Java call both as static methods; launch
     * does nothing when no foreground activity is recorded.
     */
    companion object LoginLauncher {
        @JvmStatic
        fun start() = launch()

        @JvmStatic
        fun launch() {
            StealthApplication.instance.foregroundActivity?.apply {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }
}
