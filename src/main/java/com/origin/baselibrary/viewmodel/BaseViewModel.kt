/*
 * Starts coroutines in viewModelScope, so they end when the view model is cleared. An Exception
 * thrown from the block is logged and swallowed.
 */
package com.origin.baselibrary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.origin.utils.log.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** View model base: runs work in the view model's scope; a failure is logged, not thrown. */
open class BaseViewModel : ViewModel() {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            // Cancellation is rethrown so that it still stops the coroutine instead of being
            // logged as a failure.
            if (e is kotlinx.coroutines.CancellationException) throw e
            LogUtils.log("request failed: $e")
        }
    }

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
}
