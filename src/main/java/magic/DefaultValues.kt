/*
 * Supplies phone-dependent values and fixed display strings. getRomName lowercases the maker name
 * and maps only "xiaomi" and "redmi" to "miui", passing every other maker through unchanged.
 */
package magic

import android.os.Build

/** Values that depend on the phone. */
object DefaultValues {
    /** The phone's system by maker: "miui", "oppo", "vivo", or the maker's name. */
    @JvmStatic
    fun getRomName(): String = when (val maker = Build.MANUFACTURER.lowercase()) {
        "xiaomi", "redmi" -> "miui"
        else -> maker
    }

    /**
     * Returns the same value as getRomName under a second name.
     */
    @JvmStatic
    fun romName(): String = getRomName()

    /** The line under the one-key login button. */
    @JvmStatic
    fun getDisplayText(): String = "认证服务由运营商提供"

    /** The label beside the current launcher icon. */
    @JvmStatic
    fun getDefaultText(): CharSequence = "当前图标"
}
