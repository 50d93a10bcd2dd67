/*
 * For each FailureInfo, reports the milliseconds since startTime to StatsReporter. The second
 * argument is a StringTable-decoded prefix followed by the failure's detail.
 */
package app.bag3

import app.flags2.StatsReporter
import app.result.FailureInfo
import strings.StringTable

class ElapsedStatLogger(

    private val startTime: Long
) : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        StatsReporter.reportDuration(
            System.currentTimeMillis() - startTime,
            StringTable.decodeString(
                "piezicqmg"
            ),
            StringTable.decodeString(
                "jemp>"
            ) + failureInfo.detail
        )
    }
}
