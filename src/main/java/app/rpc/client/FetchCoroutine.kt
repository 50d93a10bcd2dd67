package app.rpc.client

import app.filter.ForegroundState
import app.filter.ParamBuilder
import app.filter.ReqControlEncoder
import app.net3.CacheMode
import app.net3.CallOptions
import app.net3.HttpResponse
import app.net3.PayloadFormat
import app.net3.RequestBody
import com.syradex.lib.scommon.CompressType
import com.syradex.lib.scommon.RPCReason
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.SyncBackend

suspend fun FetchCoroutine(
    client: Frame,
    path: String,
    endpoint: String,
    compress: Ref.ObjectRef<CompressType>,
    code: RPCReason,
    route: String,
    timeout: Long?,
    region: String?,
    role: String?,
    priority: CacheMode,
    pixelData: ByteArray?,
    isAuth: PayloadFormat,
    level: CallOptions,
    background: Boolean,
    callback: (HttpResponse) -> Unit
) {
    (client.backend.value as SyncBackend).let { backend ->
        // The same sequence number identifies both the request and the RPC envelope
        val sequence = backend.nextSequence()
        val response = backend.sendBatch(
            reqId = sequence,
            timeoutMillis = timeout ?: client.syncConfig.timeoutMs,
            sdkVersion = region,
            brand = role,
            cacheMode = priority,
            authToken = client.syncConfig.state?.token,
            params = ParamBuilder.buildParams(client.context, client.syncConfig),
            rpcResponse = RequestBody(
                code = sequence,
                message = path,
                name = endpoint,
                rpcRequest = null,
                compress = compress.element,
                background = !ForegroundState.foreground,
                rpcReason = code,
                serializer = ReqControlEncoder(route, code, path)
            ),
            payload = pixelData,
            isAuth = isAuth,
            level = level
        )
        // The callback runs on Main when background is true and on Default otherwise.
        withContext(if (background) Dispatchers.Main else Dispatchers.Default) {
            callback(response)
        }
    }
}
