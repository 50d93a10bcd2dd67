package countdown

import kotlinx.coroutines.Job

/** The running gift panel countdown, so that a new one can cancel it first. */
object GiftCountdown {
    @JvmField
    var job: Job? = null
}
