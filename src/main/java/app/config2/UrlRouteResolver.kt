package app.config2

import app.config4.DomainEntry
import pelteza.ServiceDelegate
import app.resolve.UrlResolver
import app.route.Route
import com.syradex.lib.domain_optimization_api.utils.HttpUrl
import java.util.LinkedList

class UrlRouteResolver : UrlResolver {
    /**
     * Both Resolved and Unresolved results are cached per baseUrl, so later calls for the same
     * baseUrl skip all evaluation below.
     */
    override fun findRoute(url: HttpUrl): Route {
        val map = ServiceDelegate.getConfig()
        val host = url.baseUrl
        val cached = map.cache[host]
        if (cached != null) {
            return cached
        }
        val port = url.port
        // -1 means no explicit port. Only an explicit port adds the extra "suffix:port" candidate
        // keys.
        val portNumber = port.takeIf { it != -1 }
        val hostParts = url.host.split(decode("2")).reversed()
        val candidateKeys = LinkedList<Pair<String, String>>() // Pair(prefix, key)
        val sb = StringBuilder()
        // Labels are walked from the last one outward. Idx 0 is skipped, so the last label alone
        // is never a key. For labels x, y, z: idx 1 gives prefix x+separator with key
        // y+separator+z; idx 2 gives an empty prefix with the whole host as key.
        hostParts.forEachIndexed { idx, part ->
            if (sb.isNotEmpty()) sb.insert(0, decode("2"))
            sb.insert(0, part)
            // Each accumulated suffix acts as potential key, the remaining parts form the prefix
            if (idx > 0) {
                val suffix = sb.toString()
                val prefixBuilder = StringBuilder()
                for (i in idx + 1..hostParts.lastIndex) {
                    prefixBuilder.insert(0, decode("2"))
                    prefixBuilder.insert(0, hostParts[i])
                }
                val prefix = prefixBuilder.toString()
                candidateKeys.add(Pair(prefix, suffix))
                if (portNumber != null) {
                    candidateKeys.add(Pair(prefix, "$suffix:$portNumber"))
                }
            }
        }
        // Reversed so the longest key comes first, and for each suffix the port variant is tried
        // before the plain key.
        val candidates = candidateKeys.reversed()

        // Evaluate candidates
        var bestPriority = Int.MIN_VALUE
        var bestKey: String? = null
        var bestAddress: DomainEntry? = null
        for ((prefix, key) in candidates) {
            // Fuzzy matching is tried only when leftover leading labels exist. It takes the first
            // entry whose key text after the marker equals the candidate.
            val configEntry = map[key] ?: if (map.hasFuzzyMatch() && prefix.isNotEmpty()) {
                // try keys whose part after the marker equals the candidate key
                map.entries.firstOrNull { (ck, _) ->
                    val idx = ck.indexOf(decode(".2"))
                    if (idx == -1 && idx != ck.length - 1) false else {
                        val subKey = ck.substring(idx + 2)
                        key == subKey
                    }
                }?.value
            } else null
            if (configEntry != null) {
                if (configEntry.enable) {
                    var skip = false
                    // The entry is rejected if any candidate prefix or key of this host is listed,
                    // not just the current one.
                    configEntry.excludeTarget?.let { ex ->
                        // skip if any candidate is excluded
                        skip = candidates.any { other -> (other.first in ex || other.second in ex) }
                    }
                    // Only a strictly higher priority replaces the best, so among equal priorities
                    // the earliest candidate wins.
                    if (!skip && configEntry.priority > bestPriority) {
                        // Entries with null or empty domains are passed over and leave the best
                        // choice unchanged.
                        val addrList = configEntry.domains ?: continue
                        val rawUri = addrList.firstOrNull() ?: continue
                        val newAddr = DomainEntry().apply {
                            scheme = rawUri.scheme
                            // The unmatched leading labels are kept. The prefix already ends with
                            // the separator, so direct concatenation is enough.
                            domain = prefix + rawUri.domain
                            port = rawUri.port
                        }
                        bestPriority = configEntry.priority
                        bestKey = key
                        bestAddress = newAddr
                    }
                }
            }
        }
        val decisionRoute = if (bestKey == null) Route.Unresolved else if (bestAddress == null) Route.Unresolved else Route.Resolved(bestKey!!, bestAddress!!)
        map.cache[host] = decisionRoute
        return decisionRoute
    }

    override fun applyRoute(url: HttpUrl, route: Route?): HttpUrl {
        // A null route triggers lookup and caching. Only Resolved rewrites scheme, host and port;
        // anything else returns url unchanged.
        val decided = route ?: findRoute(url)
        return when (decided) {
            is Route.Resolved -> {
                val addr = decided.address
                url.copy(scheme = addr.scheme, host = addr.domain, port = addr.port)
            }
            else -> url
        }
    }
}

// Reverses the printable-ASCII rotation applied to embedded strings
private fun decode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            if (shifted < 0) shifted += 94
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
