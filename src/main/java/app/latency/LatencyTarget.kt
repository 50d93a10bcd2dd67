package app.latency

import app.strings.StringTable.ReviewConfig
import kotlinx.coroutines.Deferred
import unnamed.ImageProxyHelper
import unnamed.TextHelper

/**
 * Probe settings: a log label and a list of fallback hosts.
 */
class LatencyTarget {
    /** Label appended to the log tag of failed probes. */
    val label: String = ReviewConfig.decodeString("IglsWsvxiv")

    /**
     * Decoded once per LatencyTarget instance, when it is constructed.
     */
    val fallbackUrls: List<String> = listOf(
        ReviewConfig.decodeString("{{{2ksskpi2gsq"),
        ReviewConfig.decodeString("{{{2qmgvswsjx2gsq"),
        ReviewConfig.decodeString("{{{2ettpi2gsq"),
    )

    /**
     * One host's pending probe and its measured latency (-1 until measured).
     */
    data class ProbeResult(val host: String, val pending: Deferred<Long>, var latency: Long = -1L) {
        // Latency prints as -1 until ProbeJob writes the awaited result back into this instance.
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ReviewConfig.decodeString("XiwxViwypxGegli,lswxA"))
            TextHelper.append(builder, host, "0 viuA")
            return ImageProxyHelper.appendClosing(builder.append(pending).append(ReviewConfig.decodeString("0 xmqiA")), latency, ')')
        }
    }
}
