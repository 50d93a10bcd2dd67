package app.utils

/** The suspending delay. */
object CoroutineDelay {
    /** Suspends the caller for [timeMillis] milliseconds. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
