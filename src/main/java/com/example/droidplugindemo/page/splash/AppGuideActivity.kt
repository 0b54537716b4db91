/*
 * Shows the guide images in a ViewPager2 built in code, one GuideFragment per image, numbered from
 * 1. A fragment lifecycle callback tells each page when it resumes. GuideFragment calls
 * onGuideAnimationEnd back, and only on the last page does that open MainActivity and close the
 * guide.
 */
package com.example.droidplugindemo.page.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.v8box.transparent.R
import com.example.droidplugindemo.page.main.MainActivity
import magic.GuideFragment

/** The guide: one GuideFragment page per image; the end of the last page's animation goes on to the main screen. */
class AppGuideActivity : AppCompatActivity() {
    private val images = intArrayOf(R.drawable.guide_page_1, R.drawable.guide_page_2)
    /**
     * pager is set in onCreate before any page exists, so onGuideAnimationEnd can always read it.
     */
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        // GuideFragment has no no-argument constructor: the pages are always made here, never restored.
        super.onCreate(null)
        pager = ViewPager2(this)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = images.size
            // Page numbers start at 1: position 0 gets 1.
            override fun createFragment(position: Int): Fragment = GuideFragment(images[position], position + 1)
        }
        // The pager resumes only the selected page.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                (f as GuideFragment).onReceiveTag(true)
            }
        }, false)
        setContentView(pager)
    }

    fun onGuideAnimationEnd() {
        // With two images, only currentItem 1 continues. isFinishing stops a second call from
        // opening MainActivity twice.
        if (pager.currentItem == images.size - 1 && !isFinishing) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
