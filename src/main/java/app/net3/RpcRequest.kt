package app.net3

/**
 * One RPC call on its way down the interceptor chain (app.rpc2.InterceptorChain) to the transport.
 * [requestId] is the short-connection url and [method] the long-connection one; [messageType]
 * picks the connection, [sessionKey] is the session token both connections need, [header] and
 * [body] are the envelope's common parameters and control block, [payload] the encoded business
 * message, [options] the envelope's format and [deadline] the time the call may take, in ms.
 */
data class RpcRequest(
    @JvmField val requestId: String?,
    @JvmField val method: String?,
    @JvmField val messageType: CacheMode,
    @JvmField val sessionKey: String?,
    @JvmField val header: RequestHeader,
    @JvmField val body: RequestBody,
    @JvmField val payload: ByteArray?,
    @JvmField val options: PayloadFormat,
    @JvmField val deadline: Long,
)
