/*
 * Measures reachability and latency of configured domain groups and ranks IP addresses, blocking
 * the caller with runBlocking for each call. measureLatencies probes every API group concurrently
 * first, recording in pingResultsMark whether each group tag's first route succeeded. It then
 * probes the non-API groups. A non-API group whose tag is marked true gets a shallow probe of bare
 * domain names; otherwise it gets a deep probe of built URLs. Each group's domains are reordered
 * by probe rank, and results merge into a host-to-reachable map plus one average latency.
 */
package app.latency

import app.config4.DomainConfig
import app.config4.DomainEntry
import app.config4.LatencyMap
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import android.util.Log
import app.utils.Q5
import app.resolve2.Measurement
import app.resolve2.Resolver
import app.resolve2.RouteList
import strings.decodeString

internal class AddressProber : Resolver {

    private val tag = shiftDecode("IglsHsqemrWsvxiv")
    private val context = AppState()

    override fun isAvailable(): Boolean {
        return runBlocking(EmptyCoroutineContext) {
            context.checkAvailable()
        }
    }

    override fun refresh() {}

    /**
     * Blocks until context.sortDomains returns the ordered measurements, then wraps them in a
     * RouteList; deepProbe is passed straight through.
     */
    fun probeAddresses(addresses: Set<String>, deepProbe: Boolean): RouteList {
        LogHub.log(context.tag, decodeString("111111111111111111111111111111111111111"))
        LogHub.log(context.tag, decodeString("vieh} wsvxHsqemr> lswxwA") + addresses + decodeString(" ywiIglsA") + deepProbe)
        val routes = runBlocking(EmptyCoroutineContext) {
            context.sortDomains(addresses, deepProbe)
        }
        val result = RouteList(routes)
        LogHub.log(context.tag, decodeString("wsvxHsqemr viwypx> ") + result)
        return result
    }

    override fun measureLatencies(domainConfigs: LatencyMap): Pair<Map<String, Boolean>, Long> {
        val startTime = System.currentTimeMillis()
        val tasks = domainConfigs.entries
        val resultMap = mutableMapOf<String, Boolean>()
        val pingResultsMark = mutableMapOf<String, Boolean>()
        val accTotalLatency = AtomicLong(0)
        val accCount = AtomicInteger(0)

        runBlocking {
            withContext(Q5.fg) {
                // Returns null when the group has no domains or no routes, otherwise Unit or the
                // RouteList; callers discard the value.
                fun probe(entry: Map.Entry<String, DomainConfig>): Any? {
                    val domainList: List<DomainEntry> = entry.value.domains ?: return null
                    Log.d(tag, decodeString("vieh} wsvx> xekA") + entry.value.domainGroupTag + decodeString(" hexeA") + domainList.toString() + decodeString(" iglsEtmViwypxA") + pingResultsMark)
                    // An API task whose tag was already marked true by another API task falls
                    // through to the error log below.
                    if (pingResultsMark[entry.value.domainGroupTag] == true) {
                        if (!entry.value.isApi) {
                            // associateBy collapses duplicate domain names, and filterValues drops
                            // entries whose domain is null or empty, including the "" key.
                            val result = probeAddresses(
                                domainList.associateBy { it.domain ?: "" }
                                    .filterValues { !it.domain.isNullOrEmpty() }.keys,
                                false
                            )
                            // A failed route (-1) adds -1 to the sum but is not counted, so the
                            // shared average reflects only successes in its divisor.
                            var resultTotal = 0L
                            for (pingNanos in result.routes) {
                                if (pingNanos.latencyNanos != -1L) {
                                    accCount.getAndIncrement()
                                }
                                resultTotal += pingNanos.latencyNanos
                            }
                            accTotalLatency.addAndGet(resultTotal)
                            if (domainList.size > 1) {
                                // sortedBy is stable, and a domain missing from the routes ranks
                                // -1 and moves first; routes [b, a] with domains [a, b, c] gives
                                // [c, b, a].
                                entry.value.domains = domainList.sortedBy { domainEntry ->
                                    result.routes.indexOfFirst { it.host == domainEntry.domain }
                                }
                            }
                            copyResults(result.routes, resultMap)
                            return result
                        }
                        Log.e(tag, decodeString("hsqemr wsvx ivvsv> ") + entry)
                        return Unit
                    }
                    // A deep probe uses buildUrl("") as the key, so its host matching below must
                    // use the same form.
                    val result = probeAddresses(
                        domainList.associateBy { it.buildUrl("") }.keys,
                        true
                    )
                    val routes = result.routes
                    if (entry.value.isApi && entry.value.domainGroupTag.isNotEmpty() && routes != null) {
                        val routeResult = routes.firstOrNull()
                        routeResult?.let {
                            // Only API groups with a non-empty tag set the mark, from the first
                            // route alone.
                            pingResultsMark[entry.value.domainGroupTag] = it.latencyNanos != -1L
                        }
                    }
                    var localLatencyTotal = 0L
                    for (pingNanos in routes) {
                        if (pingNanos.latencyNanos != -1L) {
                            accCount.getAndIncrement()
                        }
                        localLatencyTotal += pingNanos.latencyNanos
                    }
                    accTotalLatency.addAndGet(localLatencyTotal)
                    if (domainList.size > 1) {
                        entry.value.domains = domainList.sortedBy { domainEntry ->
                            result.routes.indexOfFirst { it.host == domainEntry.buildUrl("") }
                        }
                    }
                    if (routes != null) {
                        copyResults(routes, resultMap)
                        return Unit
                    }
                    return null
                }

                // API groups are awaited before the other groups start, so every mark exists
                // before any non-API group reads it.
                val apiTasks = tasks.filter { it.value.isApi }
                withContext(Q5.fg) {
                    apiTasks.map { task -> async { probe(task) } }.awaitAll()
                }

                val otherTasks = tasks.filter { !it.value.isApi }
                withContext(Q5.fg) {
                    otherTasks.map { task -> async { probe(task) } }.awaitAll()
                }
            }
        }

        Log.d(tag, decodeString("iglsEtmViwypxA") + pingResultsMark + decodeString(" xmqiGsrwyqmrkA") + (System.currentTimeMillis() - startTime) + "qw")
        // maxOf guards against dividing by zero; three failures and no successes give -3 / 1 = -3,
        // which coerceAtLeast raises to -1.
        val globalAverage = accTotalLatency.get() / maxOf(1, accCount.get())
        return Pair(resultMap, globalAverage.coerceAtLeast(-1))
    }

    override fun resolveAll(addresses: List<InetAddress>): List<InetAddress> {
        val resolveList = runBlocking(EmptyCoroutineContext) {
            sortAddresses(addresses)
        }
        LogHub.log(context.tag, decodeString("wsvxMt> svkA") + addresses + decodeString(" 1B viwypxA") + resolveList)
        // A null result from sortAddresses becomes an empty list.
        return resolveList ?: emptyList()
    }

    private fun copyResults(routes: List<Measurement>, target: MutableMap<String, Boolean>) {
        // A host maps to true only when its latency is not -1, and a later group's entry for the
        // same host overwrites an earlier one.
        routes.forEach { target[it.host] = it.latencyNanos != -1L }
    }
}

// Shifts printable ASCII characters back by four, wrapping within the printable range.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // Kotlin's % keeps the sign of the dividend, so code 33 gives -4, becomes 90 and ends
            // as 123.
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
