package app.callbacks

import app.filter.ResponseDecoder
import app.net3.RpcPayload
import app.net3.HttpResponse
import app.net3.ServiceEndpoint
import app.model2.DataHandler
import app.analytics3.CardLoader
import app.analytics3.EventType
import app.analytics3.SessionEvent
import app.analytics3.EventLogger

class MessageHandler : DataHandler {
    override fun handle(endpoint: ServiceEndpoint, payload: ByteArray) {
        // Each decode gets callbacks bound to this endpoint for responses, forwarded payloads and
        // session events.
        ResponseDecoder.decode(payload, endpoint, PendingResponseRouter(endpoint), ForwardCallback(endpoint), ResponseHandler(endpoint))
    }

    class ForwardCallback(private val endpoint: ServiceEndpoint) : Function1<RpcPayload?, Unit> {
        override fun invoke(p1: RpcPayload?) {
            // If transport is null the call is skipped and p1 is never checked. Otherwise a null
            // payload throws.
            DispatchRegistry.transport?.onEvent(endpoint, p1!!)
        }
    }

    class ResponseHandler(private val endpoint: ServiceEndpoint) : Function2<CardLoader, String, Unit> {
        override fun invoke(p1: CardLoader, p2: String) {
            EventLogger.send(SessionEvent(endpoint.region, endpoint.serviceName, endpoint.routeKey, p1, p2))
        }
    }

    class PendingResponseRouter(private val endpoint: ServiceEndpoint) : Function2<Long, HttpResponse, Unit> {
        override fun invoke(p1: Long, p2: HttpResponse) {
            // The lookup is keyed by the response id and does not remove the entry.
            val pending = DispatchRegistry.pendingCalls[p1]
            // A response with no matching pending call is logged as RPC_RESPONSE_LOST, with the
            // response appended.
            if (pending != null) {
                pending.onResult(p2)
            } else EventLogger.send(SessionEvent(endpoint.region, endpoint.serviceName, endpoint.routeKey, EventType.RPC_RESPONSE_LOST, decodeShifted("Pswx viwtsrwi> ") + p2))
        }
    }
}

/** Reverses the fixed character shift applied to printable ASCII literals. */
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are shifted. The remainder can be negative, so 94 is added to wrap
        // it.
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
