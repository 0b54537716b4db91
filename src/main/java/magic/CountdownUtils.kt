/*
 * Computes the time left in the current local day and splits a span of milliseconds into
 * zero-padded hour, minute and second strings for display.
 */
package magic

import java.util.Calendar

/** The daily countdown of the tools dialog: the time left until midnight, split into h, m and s. */
object CountdownUtils {
    /** Milliseconds from now until the end of now's day. */
    @JvmStatic
    fun getRemainingMillis(now: Long): Long {
        val midnight = Calendar.getInstance().apply {
            timeInMillis = now
            // Stepping to the next day and then zeroing the time gives the coming midnight. At
            // 23:59:30.000 that is 30,000 ms away; at exactly 00:00 it is a full day.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return midnight.timeInMillis - now
    }

    @JvmStatic
    fun formatHours(millis: Long): String = "%02d".format(millis / 3_600_000)

    @JvmStatic
    fun formatMinutes(millis: Long): String = "%02d".format(millis / 60_000 % 60)

    /**
     * For 45,296,000 ms the three formatters give "12", "34" and "56".
     */
    @JvmStatic
    fun formatSeconds(millis: Long): String = "%02d".format(millis / 1000 % 60)
}
