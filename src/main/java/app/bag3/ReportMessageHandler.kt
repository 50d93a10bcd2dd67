/*
 * Error observer for a timed mic action: it reports to StatsReporter the milliseconds since
 * startTime. The report uses an action name chosen by autoMic and a decoded prefix followed by the
 * failure detail.
 */
package app.bag3

import app.flags2.StatsReporter
import app.result.FailureInfo
import app.text.CharArrayAppender

class ReportMessageHandler(
    @JvmField val autoMic: Boolean,
    @JvmField val startTime: Long
) : (FailureInfo) -> Unit {
    override fun invoke(it: FailureInfo) {
        val action = decodeShifted(if (autoMic) "geqivecsr" else "geqivecsjj")
        val elapsed = System.currentTimeMillis() - startTime
        val builder = StringBuilder()
        CharArrayAppender.appendTo(decodeShiftedChars("jemp>"), builder)
        StatsReporter.reportDuration(
            elapsed, action,
            builder.append(it.detail).toString()
        )
    }
}
