/*
 * Hands work to the main thread: the returned Executor posts each task to the main looper's queue,
 * and tasks run in the order they were posted.
 */
package com.example.droidplugindemo.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Where picker results are handed back: the main thread. */
object SchedulerProvider {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getScheduler(): Executor = Executor { main.post(it) }
}
