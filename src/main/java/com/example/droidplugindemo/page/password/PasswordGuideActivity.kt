/*
 * Lets the user set the privacy password and saves it through AppSettings. An empty entry is
 * refused with a hint toast, and the screen stays open. Any non-empty text is saved unchanged,
 * without trimming or a length check, and the screen closes. start opens it from the tracked
 * foreground activity, or does nothing without one.
 */
package com.example.droidplugindemo.page.password

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.v8box.transparent.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.utils.AppUtils
import magic.AppSettings

/** Sets the privacy password: typed into the calculator, it opens the app. */
class PasswordGuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_guide)
        val input = findViewById<EditText>(R.id.et_password)!!
        findViewById<android.view.View>(R.id.btn_save)!!.setOnClickListener {
            val password = input.text.toString()
            // Only the empty string is rejected, so a password of spaces is accepted.
            if (password.isEmpty()) {
                AppUtils.showToast(getString(R.string.password_guide_hint))
                return@setOnClickListener
            }
            // Stored exactly as typed, so leading or trailing spaces become part of the password.
            AppSettings.setPrivacyPassword(password)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start() {
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, PasswordGuideActivity::class.java))
        }
    }
}
