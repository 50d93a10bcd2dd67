package app.stats4

import android.os.SystemClock
import logging.Logger

/**
 * Times the loads of a web view's pages: [begin] notes when a url starts loading, [finish] logs how
 * long that url took, and [finishWithLog] logs a failed load with its error and the time it ran.
 */
class TimingTracker {
    private val startTimes = HashMap<String, Long>()

    fun begin(url: String?) {
        startTimes[url.orEmpty()] = SystemClock.elapsedRealtime()
    }

    /** Logs the load time of [url]; a url whose start was not seen is ignored. */
    fun finish(url: String?) {
        val start = startTimes.remove(url.orEmpty()) ?: return
        Logger.d(TAG, "loaded in ${SystemClock.elapsedRealtime() - start} ms: $url")
    }

    /** Logs a failed load of [url] with its error; its start, if seen, is dropped. */
    fun finishWithLog(errorCode: Int, url: String?, description: String?) {
        val start = startTimes.remove(url.orEmpty())
        val elapsed = if (start == null) "" else " after ${SystemClock.elapsedRealtime() - start} ms"
        Logger.w(TAG, "load failed$elapsed: $url code=$errorCode $description")
    }

    fun onLoadError(errorCode: Int, url: String?, description: String?) =
        finishWithLog(errorCode, url, description)

    private companion object {
        const val TAG = "TimingTracker"
    }
}
