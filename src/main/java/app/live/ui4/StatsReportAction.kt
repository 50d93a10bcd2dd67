/*
 * Single shared reporter. When passed true it stores key 1 in DefaultConfig, and in every case it
 * sends one analytics event with a fixed action value.
 */
package app.live.ui4

import analytics.AnalyticsTracker
import app.config6.DefaultConfig
import app.di.FlagHelpers
import app.strings.StringTable

object StatsReportAction : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // false skips the store but still sends the report.
        if (flag) DefaultConfig.storeKey(1)
        // Shifts each printable character back to recover the stored text
        val s = "gpswi".map { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }.joinToString("")
        val d = AnalyticsTracker(StringTable.ReviewConfig.decodeString("qsqirxcpmzicvigsvhctstyt"))
        d.putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), s)
        FlagHelpers.DefaultFlags.applyFlag(d)
    }
}
