package app.latency

import app.resolve2.Measurement
import app.strings.StringTable.ReviewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs all candidate probes in parallel and sorts them by latency ascending
 * (hosts with no successful reply sink to the back via Long.MAX_VALUE).
 */
class ProbeJob(
    private val hosts: Set<String>,
    private val useHttp: Boolean,
    private val target: LatencyTarget,
) {

    // ─── public entry ────────────────────────────────────────────────────────

    suspend fun run(): List<Measurement> = withContext(Dispatchers.IO) { probeAll() }

    // ─── internal ────────────────────────────────────────────────────────────

    private suspend fun CoroutineScope.probeAll(): List<Measurement> {
        // Collect probe results, then copy into the public Measurement list.
        // Hosts without a result (Long.MAX_VALUE) are reported as -1.
        val probeResults = hosts.map { host ->
            LatencyTarget.ProbeResult(
                host = host,
                pending = async { probeOne(host) },
            )
        }
        // Every async probe starts before the first await, so the probes run concurrently.
        // Awaiting in order only affects collection order. latency is set in place on each
        // ProbeResult.
        val waited = probeResults.map { pr -> pr.apply { latency = pr.pending.await() } }
        // Failed hosts hold Long.MAX_VALUE and sort last. The sort is stable, so ties keep the
        // iteration order of hosts.
        val sorted = waited.sortedWith(Comparator { a, b -> compareValues(a.latency, b.latency) })
        // Long.MAX_VALUE becomes -1 only after sorting, so failures stay at the end.
        return sorted.map { v -> Measurement(v.host, if (v.latency == Long.MAX_VALUE) -1 else v.latency) }
    }

    /** Per-host probe: a ping, or a timed HTTP request when [useHttp] is set. */
    private suspend fun probeOne(host: String): Long {
        if (useHttp.not()) {
            // The ping result is returned unchanged, without the Long.MAX_VALUE fallback used
            // below.
            return PingRunner.ping(10000, 1, host)
        }

        try {
            // Covers the whole round trip: a start of 1000 and a reply at 1250 gives 250.
            val start = System.currentTimeMillis()
            val response = HttpReporter.sendRequest(host)
            if (response.isSuccessful) {
                return System.currentTimeMillis() - start
            }
            // Unsuccessful reply: log it and report no latency.
            LogHub.logger.value
                .e(ReviewConfig.decodeString("_Iglsa") + (target.label ?: ReviewConfig.decodeString("")), ReviewConfig.decodeString("igls ivvsv> ") + host + ReviewConfig.decodeString(" 1B ") + response)
        } catch (e: Exception) {
            LogHub.logger.value
                .e(ReviewConfig.decodeString("_Iglsa") + (target.label ?: ReviewConfig.decodeString("")), ReviewConfig.decodeString("igls i|t> ") + host + ReviewConfig.decodeString(" 1B ") + e)
        }
        // Reached after an unsuccessful reply or any exception.
        return Long.MAX_VALUE
    }
}
