package app.bag3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event2.BaseResourceModel
import app.fragment.AppUtils as TimeFormat
import app.live.api.LiveApi
import app.live.model2.MatchTime
import app.livedata.SafeLiveData
import app.livedata.StringValue
import app.net5.GsonFactory
import app.util.AppUtils
import app.utils.DB
import kotlinx.coroutines.Job

/**
 * The PK matching state shared by the room's PK views (scoped to the activity): it sends the
 * match request, holds the matching countdown whose text the matching dialog shows, and tells the
 * PK panel when the match is to be requested again.
 */
class RoomActionController : ViewModel() {

    /** The remaining matching time as text; the matching dialog binds its title to it. */
    val logger = StringValue()

    /** Turns true when the matching is over, which closes the matching dialog. */
    val errorReporter = SafeLiveData<Boolean>()

    /** Each value asks the PK panel to request the PK start again. */
    val restartEvent = SafeLiveData<Boolean>()

    /** The running matching countdown, if any. */
    var countdownJob: Job? = null

    /** The seconds the countdown started from. */
    var countdownSeconds = 0

    fun updateCountdown(seconds: Int) {
        logger.update(TimeFormat.formatElapsedTime(seconds))
    }

    /**
     * Sends the random PK match request in this model's scope. The caller observes the returned
     * model's data and error events.
     */
    fun observeEvents(): BaseResourceModel<MatchTime> {
        val model = AppUtils.wrapFlow(
            GsonFactory.getInstance(LiveApi::class.java, true, true).startConnect(1, 102)
        )
        model.collectInScope(viewModelScope, DB.DEFAULT)
        return model
    }

    /** Stops the matching countdown; the match result has arrived or the matching was left. */
    fun cancelLoad() {
        countdownJob?.cancel(null)
        countdownJob = null
    }
}
