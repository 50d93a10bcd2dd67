package app.model5

/**
 * One decoded RPC response as the flows of the Wire services emit it: the message, the response
 * headers and the two times of the exchange (request sent, response received). Readers hand the
 * receive time on as the time the value was fetched (`Success(payload, expiresAt, headers)`).
 */
class CachedMessage<T>(
    @JvmField val payload: T,
    @JvmField val headers: Map<String, String>?,
    @JvmField val startTime: Long,
    @JvmField val expiresAt: Long
) {
    override fun toString(): String = "CachedMessage(payload=$payload, headers=$headers, startTime=$startTime, expiresAt=$expiresAt)"
}
