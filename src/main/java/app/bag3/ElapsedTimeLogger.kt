/*
 * Whenever it is invoked, whatever the MicState, reports the milliseconds since the given start
 * time to StatsReporter with a decoded name and result.
 */
package app.bag3

import app.flags2.StatsReporter
import app.live.model2.MicState
import app.strings.StringTable

class ElapsedTimeLogger(private val startTime: Long) : (MicState) -> Unit {
    override fun invoke(micState: MicState) {
        val name = StringTable.decode("omgocsjjcqmg")
        val elapsed = System.currentTimeMillis() - startTime
        val result = StringTable.decode("wyggiww")
        StatsReporter.reportDuration(elapsed, name, result)
    }
}
