/*
 * Success observer using the same autoMic-chosen action names as ReportMessageHandler. It reports
 * the milliseconds since startTime with a fixed decoded outcome and ignores the state.
 */
package app.bag3

import app.flags2.StatsReporter
import app.live.model2.MicState

class ReportTimingHandler(
    @JvmField val autoMic: Boolean,
    @JvmField val startTime: Long
) : (MicState?) -> Unit {
    override fun invoke(state: MicState?) {
        val action = decodeShifted(if (autoMic) "geqivecsr" else "geqivecsjj")
        val elapsed = System.currentTimeMillis() - startTime
        StatsReporter.reportDuration(elapsed, action, decodeShifted("wyggiww"))
    }
}
