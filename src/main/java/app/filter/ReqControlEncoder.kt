package app.filter

import app.json.JsonConfig
import app.net3.PayloadFormat
import app.net3.RequestBody
import com.syradex.lib.scommon.RPCReason
import com.syradex.lib.scommon.ReqControl

/**
 * Writes an envelope's control block (ReqControl) for [service], with the call's [routeKey] and
 * [reason], in the request's format: Wire bytes for PROTOBUF, Wire's JSON for JSON.
 */
class ReqControlEncoder(
    private val routeKey: String,
    private val reason: RPCReason,
    private val service: String,
) : (RequestBody, PayloadFormat) -> ByteArray {

    override fun invoke(body: RequestBody, format: PayloadFormat): ByteArray {
        val control = ReqControl(
            service = service,
            method = body.name,
            seqid = body.code,
            route_key = routeKey,
            encrypt = body.rpcRequest ?: "",
            compress = body.compress,
            background = body.background,
            reason = reason,
        )
        return when (format) {
            PayloadFormat.PROTOBUF -> ReqControl.ADAPTER.encode(control)
            PayloadFormat.JSON -> JsonConfig.GSON.toJson(control).toByteArray(Charsets.UTF_8)
        }
    }
}
