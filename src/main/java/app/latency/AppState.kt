package app.latency

import app.resolve2.Measurement
import java.net.InetAddress

/**
 * AddressProber's probe context: the probe settings ([target]) whose label tags its log lines,
 * and the probes it runs through ProbeJob.
 */
internal class AppState {
    val target = LatencyTarget()
    val tag: String = target.label

    /** Whether the network answers at all: any of the target's fallback hosts replies to a ping. */
    suspend fun checkAvailable(): Boolean =
        ProbeJob(target.fallbackUrls.toSet(), false, target).run().any { it.latencyNanos != -1L }

    /** The hosts ordered by latency (unreachable ones last, at -1): HTTP probes of urls when [deepProbe], else pings. */
    suspend fun sortDomains(hosts: Set<String>, deepProbe: Boolean): List<Measurement> =
        ProbeJob(hosts, deepProbe, target).run()
}

/** The addresses ordered by ping latency, the ones that don't answer last. */
internal suspend fun sortAddresses(addresses: List<InetAddress>): List<InetAddress>? = AddressProbeJob(addresses).run()
