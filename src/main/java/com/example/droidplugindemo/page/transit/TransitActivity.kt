/*
 * Has no screen of its own: it opens MainActivity and finishes at once, so it never stays on the
 * back stack.
 */
package com.example.droidplugindemo.page.transit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.droidplugindemo.page.main.MainActivity

/** Passes on from the calculator to the main screen. */
class TransitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // It starts from the caller's activity, not from the foreground one.
            activity.startActivity(Intent(activity, TransitActivity::class.java))
        }
    }
}
