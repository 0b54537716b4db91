/*
 * Checks the guide pager. page finds the single resumed GuideFragment, and playToEnd waits until
 * its animation has stopped past halfway. The first page must show a laid-out image and, after
 * playing, leave the guide open. The second page is selected by setting the pager's item; it must
 * use 85% width and, once its animation ends, finish the guide into MainActivity.
 */
package magic

import androidx.constraintlayout.widget.ConstraintLayout
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.page.main.MainActivity
import com.example.droidplugindemo.page.splash.AppGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideFragmentTest {
    /**
     * single() fails unless exactly one fragment is resumed, as when the pager has not settled.
     */
    private fun page(host: AppGuideActivity) =
        host.supportFragmentManager.fragments.single { it.isResumed } as GuideFragment

    /** The page's animation has played from its start to its end. */
    private fun playToEnd(page: GuideFragment) =
        AppHost.await { page.binding.animationView.run { !isAnimating && progress > 0.5f } }

    @Test
    fun pagesShowTheirImagePlayWhenSelectedAndTheLastEndsTheGuide() {
        val host = AppHost.start(AppGuideActivity::class.java)
        val first = page(host)
        assertNotNull(first.binding.imageView.drawable)
        assertTrue(first.binding.imageView.width > 0)
        // playToEnd also needs progress past 0.5, because an animation that has not begun is not
        // animating either.
        playToEnd(first)
        assertFalse(host.isFinishing)
        assertNull(AppHost.nextStarted())

        host.pager.currentItem = 1
        AppHost.idle()
        val second = page(host)
        assertEquals(0.85f, (second.binding.imageView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth)
        playToEnd(second)
        assertTrue(host.isFinishing)
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }
}
