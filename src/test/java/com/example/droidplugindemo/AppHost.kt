/*
 * Drives activities on Robolectric's paused main looper. start takes an activity through its
 * lifecycle and drains queued tasks, follow picks up what the app started next, and await polls a
 * condition between drains. The server is created lazily, and reading AppHost.server is what
 * points ApiClient at it, so tests touch it before any request.
 */
package com.example.droidplugindemo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import magic.ApiClient
import stubs.server.AppServer

/** Runs the app's screens the way the Android host does: starts an activity and follows the ones it starts. */
object AppHost {
    /** The server stand-in on loopback, started once; the app is pointed at it. */
    val server: AppServer by lazy { AppServer.start(0).also { ApiClient.baseUrl = it.baseUrl() } }

    /** Starts the activity of an intent through its whole start-up, as the host does. */
    fun start(intent: Intent): Activity {
        // An intent without an explicit component fails here with NullPointerException. If the
        // class is not an Activity, asSubclass throws ClassCastException.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then runs the tasks those steps posted.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    fun <T : Activity> start(cls: Class<T>): T =
        cls.cast(start(Intent(RuntimeEnvironment.getApplication(), cls)))

    /** The intent of the activity started last, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts what the app asked to start next, as the host would. */
    fun follow(): Activity = start(nextStarted() ?: throw AssertionError("no activity was started"))

    /**
     * Runs only the tasks due at the looper's current clock and never advances it. Delayed posts,
     * such as ModeDialog's countdown, need idleFor instead.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until the condition holds (background work may be on its way). */
    fun await(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            // Real time passes between polls so that background threads can finish, while the
            // looper clock stays still. With the default of 5000 ms, a condition still false after
            // that throws AssertionError.
            Thread.sleep(20)
        }
    }

    /** The texts shown on a screen, in view order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> =
        shown(root).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.map { it.text.toString() }

    /** The views shown under root (itself included), in view order: those visible, in visible parents. */
    fun shown(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            // A GONE or INVISIBLE view stops the walk, so its whole subtree is dropped.
            if (view.visibility != View.VISIBLE) return
            out.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the screen into target/screenshots/<name>.png and returns the file. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // The decor view must already be laid out; a width or height of zero makes createBitmap
        // throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots"))
        dir.mkdirs()
        val png = File(dir, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return png
    }
}
