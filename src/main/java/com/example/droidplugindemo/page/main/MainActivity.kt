package com.example.droidplugindemo.page.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.v8box.transparent.R

/** The main screen, host of the home fragment. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
