package app.net3

/**
 * Where a message arrived from: the connection's region, the service name and its route key.
 * Session events are logged under these three.
 */
data class ServiceEndpoint(
    @JvmField val region: String,
    @JvmField val serviceName: String,
    @JvmField val routeKey: String,
)
