/*
 * On failure, invoke sends StatsReporter.reportDuration the milliseconds since startTime, one of
 * two encoded tags picked by enabled, and a message of an encoded prefix followed by the failure
 * detail.
 */
package app.bag3

import app.flags2.StatsReporter
import app.result.FailureInfo
import kotlin.jvm.internal.Lambda

class ShortPingReporter(
    @JvmField val enabled: Boolean,
    @JvmField val startTime: Long
) : Lambda<Unit>(1), Function1<FailureInfo, Unit> {
    override fun invoke(p1: FailureInfo) {
        val tag = if (enabled) "fercqmg".decoded() else "viqszicfercqmg".decoded()
        val duration = System.currentTimeMillis() - startTime
        val message = buildString {
            append("jemp".decoded())
            append(p1.detail)
        }
        StatsReporter.reportDuration(duration, tag, message)
    }
}

// Maps each character in the range 33..127 to ((code - 37) mod 94) + 33; others pass through unchanged.
private fun String.decoded(): String {
    // Each input character yields exactly one output character, so the result keeps the input's
    // length and character positions.
    val chars = CharArray(length)
    for (index in indices) {
        var code = this[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
