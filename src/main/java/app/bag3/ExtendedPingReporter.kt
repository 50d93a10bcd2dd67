/*
 * Reports elapsed time on failure: invoke measures milliseconds since startTime, picks one of two
 * encoded tags by enabled, and sends the duration, the tag and an encoded prefix joined with the
 * failure detail to StatsReporter.reportDuration.
 */
package app.bag3

import app.flags2.StatsReporter
import app.result.FailureInfo
import kotlin.jvm.internal.Lambda

class ExtendedPingReporter(
    @JvmField val enabled: Boolean,
    @JvmField val startTime: Long
) : Lambda<Unit>(1), Function1<FailureInfo, Unit> {
    override fun invoke(p1: FailureInfo) {
        val tag = if (enabled) "psgocqmg".decoded() else "viqszicpsgocqmg".decoded()
        // startTime must come from System.currentTimeMillis for this difference to mean anything.
        val duration = System.currentTimeMillis() - startTime
        val message = buildString {
            append("jemp>".decoded())
            append(p1.detail)
        }
        StatsReporter.reportDuration(duration, tag, message)
    }
}

// Maps each character in the range 33..127 to ((code - 37) mod 94) + 33; others pass through unchanged.
private fun String.decoded(): String {
    val chars = CharArray(length)
    for (index in indices) {
        var code = this[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the dividend's sign, so codes 33..36 go negative here; for example
            // '!' (33) gives -4, is lifted to 90, and ends as 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
