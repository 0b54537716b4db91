/*
 * Builds in code a vertical layout with a TitleTopView showing the TITLE extra above a WebView
 * that fills the rest, and then loads the URL extra. launch passes both values in through the
 * intent.
 */
package com.example.droidplugindemo.page.web

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.view.TitleTopView

/** Shows a web page under a title bar. */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the WebView has its own WebViewClient, links followed from the page load inside
        // it instead of being handed to another app.
        val web = WebView(this).apply { webViewClient = WebViewClient(); settings.javaScriptEnabled = true }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TitleTopView(this@WebActivity).apply { setTitleStr(intent.getStringExtra(TITLE)) })
            addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        })
        // A missing URL extra loads an empty string.
        web.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    companion object {
        const val TITLE = "title"
        const val URL = "url"

        /** Opens the page from the activity in the foreground. */
        @JvmStatic
        fun launch(title: String?, url: String?) {
            // Nothing opens when no activity is in the foreground.
            StealthApplication.getInstance().foregroundActivity?.apply {
                startActivity(Intent(this, WebActivity::class.java).putExtra(TITLE, title).putExtra(URL, url))
            }
        }
    }
}
