/*
 * Lists the device's launcher apps by label and returns the one tapped to the caller. The caller
 * registers an ActivityResultLauncher and passes it to launch. When an app is picked, an AppItemEx
 * with the package, label and a bitmap icon goes back as the "appInfo" extra with RESULT_OK. If
 * the screen is closed without a pick, no result is set, so the caller sees the default canceled
 * result.
 */
package com.example.droidplugindemo.page.add_app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import com.example.droidplugindemo.data.AppItemEx

/** Lists the device's launchable apps; the one picked goes back as the extra "appInfo" with RESULT_OK. */
class AddAppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Excludes this app itself and keeps one entry per package. A package can expose several
        // launcher activities, and distinctBy keeps the first one found.
        val apps = packageManager.queryIntentActivities(launcher, 0)
            .filter { it.activityInfo.packageName != packageName }
            .distinctBy { it.activityInfo.packageName }
        val list = ListView(this)
        // Labels are built in the same order as apps, so a tapped list position indexes straight
        // into apps.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, apps.map { it.loadLabel(packageManager).toString() })
        list.setOnItemClickListener { _, _, position, _ ->
            val info = apps[position]
            val app = AppItemEx()
            app.packageName = info.activityInfo.packageName
            app.appName = info.loadLabel(packageManager).toString()
            // The icon drawable is drawn into a 96 by 96 bitmap so it can travel inside the
            // AppItemEx parcel.
            app.appIcon = info.loadIcon(packageManager).toBitmap(96, 96)
            setResult(Activity.RESULT_OK, Intent().putExtra("appInfo", app))
            finish()
        }
        setContentView(list)
        title = "添加应用"
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, AddAppActivity::class.java))
        }
    }
}
