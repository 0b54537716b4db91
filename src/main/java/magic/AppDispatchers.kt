/*
 * Gives Java and Kotlin callers one place to get the IO dispatcher for blocking work.
 */
package magic

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's background work runs on. */
object AppDispatchers {
    @JvmStatic
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
