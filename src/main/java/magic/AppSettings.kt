/*
 * Reads and writes the app's private preferences file "app_settings": a password string, a
 * hide-task flag, a first-open flag, a counter and an icon index. Each getter falls back to its
 * default when the key is absent. Every setter goes through apply(), which updates the in-memory
 * values at once and writes to disk in the background.
 */
package magic

import android.content.Context
import android.content.SharedPreferences
import com.example.droidplugindemo.StealthApplication

/** Settings kept on the device. */
object AppSettings {
    private const val PRIVACY_PASSWORD = "privacy_password"
    private const val HIDE_TASK = "hide_task"
    private const val FIRST_OPEN_APP = "first_open_app"
    private const val ACTIVE_NUM = "active_num"
    private const val APP_ICON_INDEX = "app_icon_index"

    /**
     * Fetched from the application object on every access instead of being cached; the platform
     * hands back the same instance for the same file name.
     */
    private val prefs: SharedPreferences
        get() = StealthApplication.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPrivacyPassword(): String = prefs.getString(PRIVACY_PASSWORD, "") ?: ""

    @JvmStatic
    fun setPrivacyPassword(password: String) = prefs.edit().putString(PRIVACY_PASSWORD, password).apply()

    @JvmStatic
    fun isHideTask(): Boolean = prefs.getBoolean(HIDE_TASK, false)

    @JvmStatic
    fun setHideTask(hide: Boolean) = prefs.edit().putBoolean(HIDE_TASK, hide).apply()

    /** True until a cloned app has been opened once. */
    @JvmStatic
    fun isFirstOpenApp(): Boolean = prefs.getBoolean(FIRST_OPEN_APP, true)

    @JvmStatic
    fun markFirstOpenApp() = prefs.edit().putBoolean(FIRST_OPEN_APP, false).apply()

    /**
     * Removing the key, unlike markFirstOpenApp, makes isFirstOpenApp fall back to its default of
     * true again.
     */
    @JvmStatic
    fun clearFirstOpenApp() = prefs.edit().remove(FIRST_OPEN_APP).apply()

    @JvmStatic
    fun getActiveNum(): Int = prefs.getInt(ACTIVE_NUM, 0)

    /**
     * Reads the current count and stores one more; from an absent key that gives 0 + 1 = 1.
     */
    @JvmStatic
    fun incrementActiveNum() = prefs.edit().putInt(ACTIVE_NUM, getActiveNum() + 1).apply()

    /**
     * Writes 0 explicitly instead of removing the key; getActiveNum reads 0 either way.
     */
    @JvmStatic
    fun resetActiveNum() = prefs.edit().putInt(ACTIVE_NUM, 0).apply()

    @JvmStatic
    fun getAppIconIndex(): Int = prefs.getInt(APP_ICON_INDEX, 0)

    @JvmStatic
    fun setAppIconIndex(index: Int) = prefs.edit().putInt(APP_ICON_INDEX, index).apply()
}
