package app.resolve2

import app.config4.LatencyMap
import com.syradex.lib.ralratia.RalraTia
import java.net.InetAddress

/**
 * Picks the fastest hosts and addresses (the app's route is AddressProber): the DNS wrapper
 * reorders each lookup's addresses through it, and the domain config measures its groups.
 */
interface Resolver {
    fun isAvailable(): Boolean

    /** Called before each reordered lookup. */
    fun refresh()

    /** Reachability per host and the mean latency over the reachable ones (-1 when none). */
    fun measureLatencies(domainConfigs: LatencyMap): Pair<Map<String, Boolean>, Long>

    fun resolveAll(addresses: List<InetAddress>): List<InetAddress>

    object Holder {
        /** The routed implementation, looked up once. */
        @JvmField
        val resolver: Lazy<Resolver> = lazy {
            RalraTia.RalraTiaCompanion.resolveInstance(Resolver::class.java) as Resolver
        }
    }

    companion object
}
