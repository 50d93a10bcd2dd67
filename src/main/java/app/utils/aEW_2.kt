package app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/** withTimeout under its shrunk name. */
object aEW_2 {
    /** Runs [block], cancelling it and throwing TimeoutCancellationException after [timeMillis]. */
    suspend fun <T> fg(timeMillis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(timeMillis, block)
}
