/*
 * Logs a failed banner fetch under the same event names as the success path. It reports
 * milliseconds elapsed since the start time and an outcome built from a fixed prefix plus the
 * failure detail.
 */
package app.banner2

import app.result.FailureInfo
import app.strings.StringTable
import analytics.trackWithEmptyExtra

class LoadTimeLogger(
    private val startTime: Long
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val failureInfo = result as FailureInfo
        val elapsed = (System.currentTimeMillis() - startTime).toString()
        // A null detail is appended as the text "null" by Kotlin string concatenation.
        val outcome = StringTable.ReviewConfig.decodeString("jemp>") + failureInfo.detail
        trackWithEmptyExtra(
            StringTable.ReviewConfig.decodeString("pseh"),
            StringTable.ReviewConfig.decodeString("glexc{epp"),
            elapsed,
            outcome
        )
    }
}
