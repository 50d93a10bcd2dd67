package app.route

import app.config4.DomainEntry

/** Where a request's host is sent: the configured address of [host], or nowhere else. */
sealed class Route {
    /** No address is configured for the host; the request keeps its own. */
    object Unresolved : Route()

    class Resolved(@JvmField val host: String, @JvmField val address: DomainEntry) : Route()
}
