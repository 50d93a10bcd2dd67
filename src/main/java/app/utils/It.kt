package app.utils

import kotlin.time.Duration
import kotlinx.coroutines.delay

/** Suspending delays. */
object It {
    /** Suspends the caller for [millis] milliseconds. */
    @JvmStatic
    suspend fun aK(millis: Long) = delay(millis)

    /** Suspends the caller for [duration]. */
    @JvmStatic
    @JvmName("fg")
    suspend fun fg(duration: Duration) = delay(duration)
}
