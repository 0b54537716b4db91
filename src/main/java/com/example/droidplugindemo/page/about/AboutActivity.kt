/*
 * Shows an about screen whose four rows each open a web page. initView styles the status bar, sets
 * the logo and the fixed name and version text, then registers the activity as click listener for
 * all four rows. onClick hands the clicked row's title and the content of its ConfigUtils entry to
 * WebActivity.launch. The companion launch opens the screen from the application's foreground
 * activity.
 */
package com.example.droidplugindemo.page.about

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.page.splash.SplashViewModel
import com.example.droidplugindemo.page.web.WebActivity
import com.example.droidplugindemo.utils.ConfigUtils
import com.origin.utils.statusBar.StatusBarUtils
import magic.ActivityAboutBinding
import magic.BaseActivity
import magic.DefaultValues

class AboutActivity : BaseActivity<ActivityAboutBinding, SplashViewModel>(R.layout.C), View.OnClickListener {

    override fun onClick(v: View?) {
        if (v == null) return
        // Views are compared by identity, so at most one branch runs and any view other than the
        // four rows is ignored.
        if (v == contentViewBinding.svOne) {
            WebActivity.launch(contentViewBinding.svOne.title,  ConfigUtils.getUserAgreementUrl().content)
        } else if (v == contentViewBinding.svTwo) {
            WebActivity.launch(contentViewBinding.svTwo.title, ConfigUtils.getPrivacyPolicyUrl().content)
        } else if (v == contentViewBinding.svThree) {
            WebActivity.launch(contentViewBinding.svThree.title, ConfigUtils.getDevicePermissionList().content)
        } else if (v == contentViewBinding.svFour) {
            WebActivity.launch(contentViewBinding.svFour.title, ConfigUtils.getPersonalInfoList().content)
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this@AboutActivity)
        val drawable = ContextCompat.getDrawable(StealthApplication.getInstance(),R.mipmap.f)
        contentViewBinding.ivLogo.setImageDrawable(drawable)
        // This overwrites the drawable set just above, so on these two ROM names the first image
        // is never shown.
        if (DefaultValues.romName() == "miui" || DefaultValues.romName() == "oppo") {
            //miui 和 oppo 使用另一张图标
            contentViewBinding.ivLogo.setImageResource(R.mipmap.i)
        }
        contentViewBinding.tvAppName.text = "隐空间"
        // Both texts are fixed strings, not read from package info.
        contentViewBinding.tvVersion.text = "1.0.0"
        contentViewBinding.svOne.setOnClickListener(this)
        contentViewBinding.svTwo.setOnClickListener(this)
        contentViewBinding.svThree.setOnClickListener(this)
        contentViewBinding.svFour.setOnClickListener(this)
    }

    companion object {
        fun launch() {
            // With no foreground activity the call does nothing.
            val activity = StealthApplication.getInstance().foregroundActivity
            if (activity != null) {
                val intent = Intent(activity, AboutActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
