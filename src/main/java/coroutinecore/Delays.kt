package coroutinecore

import kotlin.time.Duration

/** Thin holder over kotlinx.coroutines' delay, callable from Java under the names the callers use. */
object Delays {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    @JvmName("delayDuration")
    suspend fun delayDuration(duration: Duration) = kotlinx.coroutines.delay(duration)
}
