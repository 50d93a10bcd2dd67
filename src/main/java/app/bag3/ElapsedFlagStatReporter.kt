/*
 * On every MicState, sends StatsReporter the milliseconds since startTime. The label is chosen by
 * enabled and a fixed third argument goes with it. Every label is decoded on each call by the
 * private decodeLiteral, which maps characters one at a time.
 */
package app.bag3

import app.flags2.StatsReporter
import app.live.model2.MicState

class ElapsedFlagStatReporter(

    private val enabled: Boolean,
    private val startTime: Long
) : (MicState) -> Unit {
    /**
     * The duration comes from the wall clock, so startTime must come from
     * System.currentTimeMillis() for the difference to be a real elapsed time.
     */
    override fun invoke(micState: MicState) {
        StatsReporter.reportDuration(
            System.currentTimeMillis() - startTime,
            if (enabled) decodeLiteral(
                "fercqmg"
            ) else decodeLiteral(
                "viqszicfercqmg"
            ),
            decodeLiteral(
                "wyggiww"
            )
        )
    }

    // Decodes an obfuscated literal character by character; only printable ASCII is shifted.
    private fun decodeLiteral(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                // Characters outside 33..127 skip this step and are copied as they are; for c =
                // 127, (127 - 37) % 94 = 90, giving c = 123.
                var shifted = (c - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }
}
