/*
 * Shows a single switch for hiding the app from the recent tasks, backed by AppSettings. The
 * switch starts from the stored value, and every change writes straight back. Tapping the
 * surrounding layout toggles the switch, which goes through the same listener. start opens the
 * screen from the tracked foreground activity, or does nothing without one.
 */
package com.example.droidplugindemo.page.hide_tasks

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.droidplugindemo.StealthApplication
import magic.ActivityDeepHideBinding
import magic.AppSettings

/** Switches whether the app hides itself from the recent tasks (AppSettings.isHideTask). */
class HideTasksActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeepHideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before the listener is attached, so loading the stored state does not write it back.
        binding.switchButton.isChecked = AppSettings.isHideTask()
        binding.switchButton.setOnCheckedChangeListener { _, checked -> AppSettings.setHideTask(checked) }
        // Toggling the switch fires its change listener, so this tap saves the setting too.
        binding.shadowLayout.setOnClickListener { binding.switchButton.toggle() }
    }

    companion object {
        @JvmStatic
        fun start() {
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, HideTasksActivity::class.java))
        }
    }
}
