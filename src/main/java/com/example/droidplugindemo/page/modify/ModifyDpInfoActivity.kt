/*
 * Edits the brand, model and IMEI saved for one clone, identified by its package and user id from
 * the "AppItemEx" extra. The fields start from the saved row when there is one, or else from the
 * real Build brand and model with an empty IMEI. Saving requires a non-blank brand and model,
 * writes the row through StealthV2DaoManager, and closes. launch opens the screen from the tracked
 * foreground activity, or does nothing without one.
 */
package com.example.droidplugindemo.page.modify

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx
import com.example.droidplugindemo.greendao.DpPhoneDevInfo
import com.example.droidplugindemo.greendao.StealthV2DaoManager
import com.example.droidplugindemo.utils.AppUtils

/** Edits the device information a clone is shown and saves it, which protects the clone. */
class ModifyDpInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_dp_info)
        val app = intent.getParcelableExtra<AppItemEx>("AppItemEx") ?: AppItemEx()
        val brand = findViewById<EditText>(R.id.modify_brand)!!
        val model = findViewById<EditText>(R.id.modify_model)!!
        val imei = findViewById<EditText>(R.id.modify_imei)!!
        findViewById<TextView>(R.id.modify_app_name)!!.text = app.appName
        // A null result means nothing is saved yet for this package and user, so the defaults
        // below apply.
        val saved = StealthV2DaoManager.getDpPhoneDevInfo(app.packageName, app.userId)
        brand.setText(saved?.brand ?: Build.BRAND)
        model.setText(saved?.model ?: Build.MODEL)
        // The IMEI has no device default and starts empty when nothing is saved.
        imei.setText(saved?.imei ?: "")
        findViewById<Button>(R.id.modify_save)!!.setOnClickListener {
            // Only brand and model are required; an empty IMEI is saved as an empty string.
            if (brand.text.isBlank() || model.text.isBlank()) {
                AppUtils.showMessage("品牌和型号不能为空")
                return@setOnClickListener
            }
            // Replaces any row for the same package and user, so re-saving overwrites the earlier
            // values.
            StealthV2DaoManager.saveDpPhoneDevInfo(
                DpPhoneDevInfo(app.packageName, app.userId, brand.text.toString(), model.text.toString(), imei.text.toString())
            )
            AppUtils.showMessage("已保存")
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun launch(app: AppItemEx) {
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, ModifyDpInfoActivity::class.java).putExtra("AppItemEx", app))
        }
    }
}
