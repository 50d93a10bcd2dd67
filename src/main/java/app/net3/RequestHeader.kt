package app.net3

import app.json.JsonConfig
import com.syradex.lib.scommon.PubPara

/**
 * The common parameters that head every RPC envelope; [serializer] writes them in the request's
 * format: Wire bytes for PROTOBUF, Wire's JSON for JSON.
 */
data class RequestHeader(@JvmField val pubPara: PubPara) {
    @JvmField
    val serializer: RequestHeader.(PayloadFormat) -> ByteArray = { format ->
        when (format) {
            PayloadFormat.PROTOBUF -> PubPara.ADAPTER.encode(pubPara)
            PayloadFormat.JSON -> JsonConfig.GSON.toJson(pubPara).toByteArray(Charsets.UTF_8)
        }
    }
}
