package app.bag3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.AppUtils
import kotlinx.coroutines.Job
import util.startCountdown as countDown

/**
 * The PK countdown shared by the room's PK views (scoped to the activity). textFlow carries the
 * remaining time as text, finishFlow the remaining seconds, and actionFlow turns true when the
 * count reaches 0. lastPkId and pkLocked remember the last PK result that was handled.
 */
class CountdownController : ViewModel() {
    val textFlow = MutableLiveData<String?>()
    val actionFlow = MutableLiveData<Boolean?>()
    val finishFlow = MutableLiveData<Int?>()

    /** The running countdown, if any. */
    var job: Job? = null

    /** The session the running countdown belongs to. */
    var label: String? = null

    var lastPkId: String? = null
    var pkLocked: Boolean = false

    /** Restarts the countdown from [seconds]; a running one is cancelled first. */
    fun startCountdown(seconds: Int, sameRoom: Boolean, started: Boolean) {
        job?.cancel(null)
        actionFlow.value = false
        job = countDown(seconds, viewModelScope) { remaining ->
            finishFlow.value = remaining
            textFlow.value = AppUtils.formatElapsedTime(remaining)
            if (remaining == 0) actionFlow.value = true
        }
    }
}
