package app.live.room3

import java.util.concurrent.CancellationException

/**
 * Any error except cancellation triggers requestData again, but only while the fragment is added
 * and not detached.
 */
class LoadErrorHandler(private val fragment: HourRankFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (error !is CancellationException) {
            val host = fragment
            if (host.isAdded && !host.isDetached){
                host.requestData()
            }
        }
    }

}
