package app.call

import app.cache3.CacheKey
import app.filter.AppLogger
import app.net.metrics.TimingListener
import app.strings.ReviewConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import okhttp3.Call

internal object CallEntryAwaiter {
    suspend fun awaitEntry(call: Call, continuation: CancellableContinuation<CacheKey>, request: CacheKey) {
        var c = 0
        // The entry is looked up only once. If it is absent here, the loop just waits out the full
        // time.
        val entry = TimingListener.timings[call]
        // waits at most 10 times 10 ms for the entry's host to be set
        while (entry?.host == null) {
            if (c++ >= 10) {
                break
            }
            delay(10)
        }
        // The timing entry is removed whether or not a host was ever set.
        TimingListener.timings.remove(call)
        if (continuation.isActive) {
            // ErrorLogger runs if the continuation is cancelled before the resumed value is
            // delivered.
            continuation.resume(request, ErrorLogger)
        }
    }

    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            val err = ReviewConfig.decodeString("GsrrigxmsrQerekiv")
            val msg = ReviewConfig.decodeString("Viwyqi gsvsyxmri ivvsv")
            AppLogger.errorWithCause(err, msg, p1)
        }
    }
}
