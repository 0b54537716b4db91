/*
 * Hosts the home fragment in main_container and offers openAddApp, which opens DpListActivity with
 * a title and the add-app flag.
 */
package com.example.droidplugindemo.page.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.v8box.transparent.R
import com.example.droidplugindemo.page.dp_list.DpListActivity
import com.example.droidplugindemo.page.main.fragment.home.HomeFragment

/** The main screen, host of the home fragment. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would put a second copy on top.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so it exists before onCreate returns.
            supportFragmentManager.beginTransaction().add(R.id.main_container, HomeFragment()).commitNow()
        }
    }

    /** Adds an app the way the app list does: that screen opens the device's apps to pick one. */
    fun openAddApp() {
        startActivity(
            Intent(this, DpListActivity::class.java)
                .putExtra("title", getString(R.string.home_add_app))
                .putExtra(DpListActivity.EXTRA_ADD_APP, true)
        )
    }
}
