/*
 * Shows a confirmation with the added app's icon and name, and closes on the OK button. launch
 * starts it from whatever activity the application is tracking, passing the app as the "appInfo"
 * extra. With no tracked activity, launch does nothing. A missing extra falls back to an empty
 * AppItemEx, so the screen still opens with no icon and no name set.
 */
package com.example.droidplugindemo.page

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx

/** Tells that an app was added to the space. */
class InstallResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_install_result)
        // The extra key here must match the one launch writes.
        val app = intent.getParcelableExtra<AppItemEx>("appInfo") ?: AppItemEx()
        findViewById<ImageView>(R.id.install_result_icon)!!.setImageBitmap(app.appIcon)
        findViewById<TextView>(R.id.install_result_text)!!.text = getString(R.string.install_result_done, app.appName)
        // Finishing returns to the activity that launched this screen.
        findViewById<Button>(R.id.install_result_ok)!!.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun launch(app: AppItemEx) {
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, InstallResultActivity::class.java).putExtra("appInfo", app))
        }
    }
}
