package com.syradex.lib.domain_optimization_api.utils

/**
 * A URL split into the parts that domain routing swaps: scheme, host and port (-1 when the URL
 * names none), and the rest (path, query, fragment) kept as written. toString() joins them back.
 */
data class HttpUrl(
    @JvmField val scheme: String,
    @JvmField val host: String,
    @JvmField val port: Int = -1,
    @JvmField val rest: String = "",
) {
    /** scheme://host[:port], the key that routes are cached under. */
    @get:JvmName("baseUrl")
    val baseUrl: String
        get() = if (port == -1) "$scheme://$host" else "$scheme://$host:$port"

    override fun toString(): String = baseUrl + rest

    object Parser {
        /** Splits [url]; throws IllegalArgumentException when it has no scheme or host. */
        @JvmStatic
        fun parse(url: String): HttpUrl {
            val schemeEnd = url.indexOf("://")
            require(schemeEnd > 0) { "no scheme in $url" }
            val scheme = url.substring(0, schemeEnd)
            val authorityStart = schemeEnd + 3
            var authorityEnd = url.length
            for (i in authorityStart until url.length) {
                val c = url[i]
                if (c == '/' || c == '?' || c == '#') {
                    authorityEnd = i
                    break
                }
            }
            val authority = url.substring(authorityStart, authorityEnd).substringAfterLast('@')
            // An IPv6 host keeps its brackets; the port follows the closing one.
            val portSeparator = if (authority.startsWith("[")) {
                authority.indexOf(':', authority.indexOf(']').coerceAtLeast(0))
            } else {
                authority.lastIndexOf(':')
            }
            val host = if (portSeparator >= 0) authority.substring(0, portSeparator) else authority
            require(host.isNotEmpty()) { "no host in $url" }
            val port = if (portSeparator >= 0) authority.substring(portSeparator + 1).toIntOrNull() ?: -1 else -1
            return HttpUrl(scheme, host, port, url.substring(authorityEnd))
        }
    }

    companion object {
        fun String.parseUrl(): HttpUrl = Parser.parse(this)
    }
}
