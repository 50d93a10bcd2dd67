/*
 * Cancellation callback that logs a warning and then cancels the request Job it holds, ignoring
 * the Throwable cause it receives.
 */
package app.live.message

import app.filter.AppLogger
import app.strings.StringTable
import kotlinx.coroutines.Job

internal class ErrorHandler(
    val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        AppLogger.warn(StringTable.decode("PmziGsvi"), StringTable.decode("KixPmziWmhifevYwi {ew gergipih"))
        job.cancel()
    }
}
