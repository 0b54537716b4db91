/*
 * Test setup through Robolectric's package manager shadow and the app's own code. install
 * registers launchable packages, signIn logs a user in over HTTP and stores it, and addToSpace
 * adds apps one at a time, finishing each before the next.
 */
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
            // Labels go into nonLocalizedLabel, so loadLabel returns them without resources. For
            // example, ("com.a", "A") gives an activity named com.a.Main labeled A.
            val app = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
            val activity = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app; nonLocalizedLabel = label }
            // A ResolveInfo for MAIN plus LAUNCHER makes the app appear in launcher queries.
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply { activityInfo = activity; nonLocalizedLabel = label })
        }
    }
}

/** Signs a user in on the server stand-in, as the login screens do, and returns the user id. */
fun signIn(token: String): String = kotlinx.coroutines.runBlocking {
    // Read only for its side effect: the first access starts the server and sets
    // ApiClient.baseUrl.
    AppHost.server
    val type = magic.ParameterizedTypeBuilder.newBuilder(com.example.droidplugindemo.data.BaseNetBean::class.java)
        .addTypeArgument(com.example.droidplugindemo.data.UserInfoBean::class.java).build()
    // The reply is cast to BaseNetBean<UserInfoBean>; data!! throws NullPointerException when the
    // reply has no data.
    @Suppress("UNCHECKED_CAST")
    val user = (magic.ApiClient.request(magic.ApiClient.getTokenLoginUrl(), type, this, mapOf("token" to token))
        as com.example.droidplugindemo.data.BaseNetBean<com.example.droidplugindemo.data.UserInfoBean>).data!!
    com.example.droidplugindemo.utils.AppUtils.saveUserInfo(user)
    user.userId
}

/** Adds the apps to the space through VmosManager and waits until each is installed. */
fun addToSpace(vararg apps: Pair<String, String>): List<com.example.droidplugindemo.data.AppItemEx> = apps.map { (pkg, name) ->
    val app = com.example.droidplugindemo.data.AppItemEx().apply { packageName = pkg; appName = name }
    var code = 0
    val callback = magic.InstallCallback { code = it.code }
    com.example.droidplugindemo.vmos.VmosManager.instance.addApp(app, java.lang.ref.WeakReference(callback))
    // Each callback overwrites code, so only a later 100 ends the wait. Any other final code runs
    // into await's timeout and throws AssertionError.
    AppHost.await { code == 100 }
    app
}
