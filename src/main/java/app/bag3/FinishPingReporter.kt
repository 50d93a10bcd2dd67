/*
 * Called with a MicState that it never reads, invoke reports the milliseconds since startTime
 * under one of two encoded tags chosen by enabled, with a fixed encoded message, and then posts a
 * StatusEvent.
 */
package app.bag3

import eventbus.AppEventBus as EventDispatcher
import app.flags2.StatsReporter
import app.live.model.StatusEvent
import app.live.model2.MicState
import kotlin.jvm.internal.Lambda

class FinishPingReporter(
    @JvmField val enabled: Boolean,
    @JvmField val startTime: Long
) : Lambda<Unit>(1), Function1<MicState, Unit> {
    override fun invoke(p1: MicState) {
        val tag = if (enabled) "stircqmg".decoded() else "gpswicqmg".decoded()
        val duration = System.currentTimeMillis() - startTime
        StatsReporter.reportDuration(duration, tag, "wyggiww".decoded())
        // Posted only after the report; the event carries the negation of enabled with the fixed
        // code 77828.
        EventDispatcher.postEvent(StatusEvent(77828, !enabled))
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
            if (shifted < 0) {
                shifted += 94
            }
            // shifted lies in 0..93, so every mapped code ends in 33..126; 127, for instance,
            // becomes 90 and then 123.
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
