/*
 * Provides debug and warning logging. LogUtils, LogUtil and LogUtLitt share the tag "LogUtils",
 * while Logger uses "Logger" or a tag given with each call.
 */
package com.origin.utils.log

import android.util.Log

/** The app's log helpers, all writing to logcat. */
object LogUtils {
    const val TAG = "LogUtils"

    @JvmStatic
    fun log(vararg messages: Any?) {
        // Arguments are joined with spaces and arrays are flattened one level, so ("a", arrayOf(1,
        // 2), null) logs "a 1 2 null".
        Log.d(TAG, messages.joinToString(" ") { if (it is Array<*>) it.joinToString(" ") else it.toString() })
    }
}

object LogUtil {
    @JvmStatic
    fun d(message: String) {
        Log.d(LogUtils.TAG, message)
    }
}

object LogUtLitt {
    @JvmStatic
    fun w(message: String) {
        Log.w(LogUtils.TAG, message)
    }
}

object Logger {
    const val DEFAULT_TAG = "Logger"

    @JvmStatic
    fun log(message: String) {
        Log.d(DEFAULT_TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
