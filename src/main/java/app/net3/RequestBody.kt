package app.net3

import com.syradex.lib.scommon.CompressType
import com.syradex.lib.scommon.RPCReason

/**
 * The control block of an RPC envelope: the sequence number [code] that matches the response to
 * the call, the service [message] and its method [name], the encryption mark [rpcRequest], the
 * body's compression, whether the app was in the background, why the call is made, and the
 * [serializer] that writes the block (ReqControl) in the request's format.
 */
data class RequestBody(
    @JvmField val code: Long,
    @JvmField val message: String,
    @JvmField val name: String,
    @JvmField val rpcRequest: String?,
    @JvmField val compress: CompressType,
    @JvmField val background: Boolean,
    @JvmField val rpcReason: RPCReason,
    @JvmField val serializer: RequestBody.(PayloadFormat) -> ByteArray,
)
