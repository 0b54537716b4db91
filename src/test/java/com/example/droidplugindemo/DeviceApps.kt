package com.example.droidplugindemo

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Puts launchable apps on the test device. */
object DeviceApps {
    fun install(vararg apps: Pair<String, String>) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for ((pkg, label) in apps) {
            val app = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
            val activity = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app; nonLocalizedLabel = label }
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply { activityInfo = activity; nonLocalizedLabel = label })
        }
    }
}
