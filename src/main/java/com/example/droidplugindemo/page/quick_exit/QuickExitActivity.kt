/*
 * Shows one exit button. A tap sets the lock, starts the calculator in a fresh task, and finishes
 * this page.
 */
package com.example.droidplugindemo.page.quick_exit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.v8box.transparent.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.utils.AppUtils
import magic.CalculatorActivity

/** Quick exit: one tap locks the app and goes back to the calculator. */
class QuickExitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_exit)
        findViewById<View>(R.id.btn_exit)!!.setOnClickListener {
            // The lock is set before the calculator starts.
            AppUtils.setLocked(true)
            // NEW_TASK together with CLEAR_TASK empties the existing task, so Back from the
            // calculator does not lead into the app's screens.
            startActivity(
                Intent(this, CalculatorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    companion object {
        /** type: where it was opened from (1: the home tile). */
        @JvmStatic
        fun start(type: Int) {
            // With no activity in the foreground the page is not opened.
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, QuickExitActivity::class.java).putExtra("type", type))
        }
    }
}
