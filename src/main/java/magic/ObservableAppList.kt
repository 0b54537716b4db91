/*
 * A main-thread list: update replaces all items in one posted task and then sets the LiveData.
 */
package magic

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A list whose observers hear (a time stamp) each time update replaces its items. */
class ObservableAppList<T> : ArrayList<T>() {
    private val liveData = MutableLiveData<Long>()
    private val main = Handler(Looper.getMainLooper())

    fun getLiveData(): LiveData<Long> = liveData

    /** The same changes, under the name the home screen uses. */
    val updateLiveData: LiveData<Long> get() = liveData

    /** Replaces the items on the main thread, where the adapter reads them, then tells the observers. */
    fun update(list: List<T>) {
        // Until this task runs, readers still see the old items. Two updates run in the order they
        // were called, so the last list wins. Setting LiveData.value directly is allowed because
        // this runs on the main thread.
        main.post {
            clear()
            addAll(list)
            liveData.value = System.currentTimeMillis()
        }
    }
}
