/*
 * Hands a non-empty URL to an ACTION_VIEW intent started from the application context.
 */
package magic

import android.content.Intent
import android.net.Uri
import com.example.droidplugindemo.StealthApplication

/** Opens a link outside the app, in the phone's browser. */
object UrlOpener {
    @JvmStatic
    fun open(url: String?) {
        if (url.isNullOrEmpty()) return
        // NEW_TASK is required because the context is not an activity. If no app can view the URL,
        // startActivity throws ActivityNotFoundException to the caller.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        StealthApplication.getAppContext().startActivity(intent)
    }
}
