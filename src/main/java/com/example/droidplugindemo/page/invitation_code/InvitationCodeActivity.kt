/*
 * Collects an invitation code typed into a data-bound field and hands it to the shared view model
 * for submission, closing the screen once the view model reports it is done. initView binds the
 * field to the layout, registers the submit listener and observes closeLiveData, and onClick
 * copies the field's current value into a CodeReqBean. The companion starts this screen from
 * whatever activity the application records as foreground, and does nothing when none is recorded.
 */
package com.example.droidplugindemo.page.invitation_code

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.CodeReqBean
import com.example.droidplugindemo.page.main.fragment.mine.MineViewModel
import com.origin.utils.log.LogUtils
import magic.ActivityInvitationCodeBinding
import magic.BaseVmActivity

class InvitationCodeActivity : BaseVmActivity<ActivityInvitationCodeBinding, MineViewModel>(R.layout.activity_invitation_code), View.OnClickListener {

    /**
     * Starts out null, so a submit before any value is set sends a null invitation code.
     */
    val inviteCode = ObservableField<String>()

    override fun initView() {
        binding.inviteCode = inviteCode
        binding.submitButton.setOnClickListener(this)
        viewModel.closeLiveData.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v) {
            binding.submitButton -> {
                val submitData = CodeReqBean()
                submitData.invitationCode = inviteCode.get()
                LogUtils.log("输入的邀请码${submitData.invitationCode}")
                viewModel.submitInviteCode(submitData)
            }
        }
    }

    companion object InvitationCodeLauncher {
        fun launch() {
            StealthApplication.instance.foregroundActivity?.apply {
                startActivity(Intent(this, InvitationCodeActivity::class.java))
            }
        }
    }
}
