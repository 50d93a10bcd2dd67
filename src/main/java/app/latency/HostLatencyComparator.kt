package app.latency

import app.config4.DomainEntry
import app.resolve2.RouteList

/**
 * Sorts DomainEntry instances by measured latency, ascending.
 * Entries without a measurement, or with a latency of -1, are treated as
 * Long.MAX_VALUE so they sink to the end.
 */
class HostLatencyComparator(private val results: RouteList) : Comparator<DomainEntry> {
    override fun compare(a: DomainEntry, b: DomainEntry): Int {
        // An entry is matched by buildUrl(""), and the first route with that host wins.
        val aHost = results.routes.firstOrNull { m -> m.host == a.buildUrl("") }
            ?.latencyNanos?.takeIf { l -> l != -1L } ?: Long.MAX_VALUE
        val bHost = results.routes.firstOrNull { m -> m.host == b.buildUrl("") }
            ?.latencyNanos?.takeIf { l -> l != -1L } ?: Long.MAX_VALUE
        // Two unmeasured entries compare as equal.
        return compareValues(aHost, bHost)
    }
}
