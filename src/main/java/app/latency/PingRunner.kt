package app.latency

import java.io.IOException
import java.net.InetAddress

/** The echo probe of ProbeJob and AddressProbeJob. */
internal object PingRunner {
    /**
     * The round trip in milliseconds of the fastest of [count] echo probes to [host], each given
     * [timeoutMs]; Long.MAX_VALUE when the host can't be resolved or none answers, so it sorts last.
     */
    fun ping(timeoutMs: Int, count: Int, host: String): Long {
        val address = try {
            InetAddress.getByName(host)
        } catch (e: IOException) {
            return Long.MAX_VALUE
        }
        var best = Long.MAX_VALUE
        repeat(count) {
            val start = System.currentTimeMillis()
            val reached = try {
                address.isReachable(timeoutMs)
            } catch (e: IOException) {
                false
            }
            if (reached) {
                best = minOf(best, System.currentTimeMillis() - start)
            }
        }
        return best
    }
}
