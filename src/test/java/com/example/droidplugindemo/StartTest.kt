/*
 * Opens the app from its manifest launcher and keeps following while the current screen is
 * finishing, so the test ends on the first screen that stays. It then waits for images, takes a
 * screenshot, prints what is shown, and checks that screen against the start.password property.
 */
package com.example.droidplugindemo

import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ImageView
import magic.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The start: the launcher from the manifest opens as the host opens it, and each screen it passes
 * on to opens in turn. Also the README's start command (-Dstart.password=... sets the privacy
 * password first): it prints the texts shown and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun launcherOpens() {
        // With native graphics the first bitmap decode is done here, on the main thread, before Glide
        // decodes on its own threads (a first decode off the main thread once aborted the test JVM).
        URL(AppHost.server.baseUrl() + "b0.png").openStream().use { BitmapFactory.decodeStream(it) }
        // The password is set before the launcher starts, because the expected screen below
        // depends on it.
        val password = System.getProperty("start.password", "")
        AppSettings.setPrivacyPassword(password)
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage returns null when there is no launcher activity, and !! then
        // fails. NEW_TASK matches how a launcher starts an app.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var screen = AppHost.start(launch)
        // A finishing screen that started another is skipped. One that finishes without starting
        // anything makes follow throw AssertionError.
        while (screen.isFinishing) {
            screen = AppHost.follow()
        }
        // Pictures come from the server stand-in through Glide: the screenshot waits for them, at most 10 s.
        val end = System.currentTimeMillis() + 10000
        fun images() = AppHost.shown(screen.window.decorView).filterIsInstance<ImageView>()
        // Any shown ImageView without a drawable keeps the loop going. One that never loads only
        // costs the full 10 s, and the screenshot is taken anyway.
        while (images().any { it.drawable == null } && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(20)
        }
        // The bitmap is 720x1280 pixels: the configured 360x640dp at xhdpi density 2, drawn with
        // native graphics.
        val png = AppHost.screenshot(screen, "start")
        println("screen: ${screen.javaClass.name}")
        println("texts: ${AppHost.texts(screen)}")
        println("screenshot: ${png.absolutePath}")
        val expected = if (password.isEmpty()) "MainActivity" else "CalculatorActivity"
        assertEquals(expected, screen.javaClass.simpleName)
    }
}
