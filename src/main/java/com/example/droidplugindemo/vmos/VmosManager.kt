/*
 * Keeps the list of cloned apps as JSON under "apps" in the "vmos_apps" preferences, and pairs
 * every change with a call to the engine. Entries are matched by package name and user id
 * together. Adding runs on a single worker thread and answers on the main thread through a weak
 * callback. Launch, update, stop and remove run on the caller's thread. Every read of apps also
 * asks the engine to install each stored clone.
 */
package com.example.droidplugindemo.vmos

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.calvitia.sdk.CalviTia
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppItemEx
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import magic.InstallCallback
import magic.InstallResult
import magic.VmosCallback
import magic.VmosResult
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * The apps cloned into the virtual space, kept on the device (JSON in SharedPreferences, icons as
 * files); install, launch and stop go to the engine.
 */
class VmosManager private constructor() {
    private val engine = CalviTia.get()
    /**
     * There is only one thread, so adds run one at a time and each sees the list saved by the add
     * before it.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = false
        // Bitmaps are left out of the JSON, so appIcon is not restored on reading. The icon is
        // kept as a PNG file instead, and its path goes in iconUri.
        override fun shouldSkipClass(c: Class<*>) = c == Bitmap::class.java
    }).create()

    private val prefs get() = StealthApplication.getInstance().getSharedPreferences("vmos_apps", Context.MODE_PRIVATE)

    /** A fresh list of the clones, read from the device; the engine keeps each one installed. */
    val apps: MutableList<AppItemEx>
        @Synchronized get() {
            // If nothing has been saved yet, the result is an empty list.
            val json = prefs.getString("apps", null) ?: return mutableListOf()
            val list: MutableList<AppItemEx> = gson.fromJson(json, object : TypeToken<MutableList<AppItemEx>>() {}.type)
            list.forEach { engine.installPackage(it.packageName, it.userId) }
            return list
        }

    @Synchronized
    private fun save(list: List<AppItemEx>) = prefs.edit().putString("apps", gson.toJson(list)).commit()

    private fun same(a: AppItemEx, b: AppItemEx) = a.packageName == b.packageName && a.userId == b.userId

    /** Installs the app off the main thread; answers 100 with the app, or 101 with the reason. */
    fun addApp(app: AppItemEx, callback: WeakReference<InstallCallback>) {
        worker.execute {
            val list = apps
            val result = when {
                // If the same package and user are already stored, nothing is installed and the
                // answer is 101.
                list.any { same(it, app) } -> InstallResult(101, app, "${app.appName} 已添加")
                !engine.installPackage(app.packageName, app.userId) -> InstallResult(101, app, "安装失败")
                else -> {
                    app.appIcon?.let { icon ->
                        val file = File(StealthApplication.getInstance().filesDir, "icon_${app.packageName}_${app.userId}.png")
                        // The quality of 100 is ignored for PNG, which is lossless.
                        file.outputStream().use { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        app.iconUri = file.absolutePath
                    }
                    // The entry is stored only after the engine's install has succeeded.
                    save(list + app)
                    InstallResult(100, app, null)
                }
            }
            // If the callback's owner has been collected, the result is dropped.
            main.post { callback.get()?.onResult(result) }
        }
    }

    /** Launches the clone in the engine; answers 200 when it started. */
    fun startApp(app: AppItemEx, callback: WeakReference<VmosCallback?>) {
        // The launch runs on the calling thread; only the result is posted to the main thread.
        val started = engine.launchApp(app.packageName, app.userId)
        val result = if (started) VmosResult(200, null) else VmosResult(201, "应用未安装")
        main.post { callback.get()?.onResult(result) }
    }

    /** Keeps the app's latest info and launches it (the launcher page waits for the engine's events). */
    fun saveAppInfo(app: AppItemEx) {
        val list = apps
        val index = list.indexOfFirst { same(it, app) }
        // An app that is not in the stored list is neither updated nor launched.
        if (index < 0) return
        list[index] = app
        save(list)
        engine.launchApp(app.packageName, app.userId)
    }

    fun stopApp(app: AppItemEx) = engine.stopApp(app.packageName, app.userId)

    /** Removes the clone from the space. */
    fun removeApp(app: AppItemEx) {
        engine.uninstallPackage(app.packageName, app.userId)
        // Reads the list again and stores it without any entry that matches the app.
        save(apps.filterNot { same(it, app) })
    }

    companion object {
        /**
         * There is one instance, created with the companion. The field and both functions return
         * it, so Java and Kotlin callers can use any of the three forms.
         */
        @JvmField
        val instance = VmosManager()

        @JvmStatic
        fun instance() = instance

        @JvmStatic
        fun getInstance() = instance
    }
}
