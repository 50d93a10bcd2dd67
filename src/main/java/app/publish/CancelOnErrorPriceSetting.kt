/*
 * Serves as a cancellation handler: it logs a warning and cancels the Job it was given, ignoring
 * the Throwable it receives.
 */
package app.publish

import app.filter.AppLogger
import app.strings.StringTable
import kotlinx.coroutines.Job

internal class CancelOnErrorPriceSetting(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        AppLogger.warn(StringTable.decode("TvmzexiVssq"), StringTable.decode("KixTvmgiWixxmrk {ew gergipih"))
        job.cancel()
    }
}
