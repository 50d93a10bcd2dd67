/*
 * Sends an RPC request through a storage service found at runtime via RalraTia, then turns the
 * returned blob into an HttpResponse. intercept runs decodeResponse under a timeout, and on expiry
 * returns a 100002 response instead of throwing. decodeResponse serializes the header and body and
 * passes them to readBlob. It records the blob's extras on the request's registry entry. When data
 * is present, it decodes a RspNotifyControl, gives it to a NotifyCallback and copies its result
 * fields. The StorageClient is resolved once per RpcClient; the NotifyCallback is looked up again
 * for every response that carries data.
 */
package app.rpc2

import android.util.Base64
import app.filter.AppLogger
import app.json.JsonConfig
import app.model3.EntryRegistry
import app.net3.HttpResponse
import app.net3.Interceptor2
import app.net3.PayloadFormat
import app.net3.RpcRequest
import app.notify2.NotifyCallback
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.scommon.CompressType
import com.syradex.lib.scommon.RspNotifyControl
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import net.StorageClient

class RpcClient: Interceptor2 {
    override suspend fun intercept(chain: InterceptorChain): HttpResponse {
        val request = chain.params

        return try {
            // A deadline of zero or less times out at once and goes straight to the catch branch.
            withTimeout(request.deadline) {
                decodeResponse(chain.requestId, request)
            }
        } catch (unused: TimeoutCancellationException) {
            AppLogger.info(label, ReviewConfig.decodeString("xewo mh") + chain.id() + ReviewConfig.decodeString(" xmqisyx %"))
            val message = buildString {
                append(ReviewConfig.decodeString("viuyiwx,wivzmgi>"))
                append(request.body.message)
                append(ReviewConfig.decodeString("0 qixlsh>"))
                append(request.body.name)
                append(ReviewConfig.decodeString("- mr "))
                append(request.deadline)
                append(ReviewConfig.decodeString("qw xmqisyx%"))
            }
            // The timeout response has code 100002, and endTime is taken from request.body.code.
            // Its message wraps request.body.message, request.body.name and the deadline between
            // fixed labels.
            HttpResponse(100002, message, endTime = request.body.code)
        }
    }

    // Strings are stored shifted; the loop undoes the shift on printable ASCII.
    val label: String = run {
        val chars = CharArray(18)
        for (i in 0 until 18) {
            var charAt = "ViuyiwxMrxivgitxsv"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var wrapped = charAt % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                charAt = wrapped + 33
            }
            chars[i] = charAt.toChar()
        }
        String(chars)
    }

    @JvmField
    val serviceLazy = lazy {
        val chars = CharArray(19)
        for (i in 0 until 19) {
            var charAt = "ccettcnsmrxchijeypx"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var wrapped = charAt % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                charAt = wrapped + 33
            }
            chars[i] = charAt.toChar()
        }
        val name = String(chars)
        // Any Throwable from the lookup is printed and leaves service null, so it surfaces as the
        // IllegalStateException below.
        var service: StorageClient? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // Look in the cache first, then create and cache the registered implementation.
            val cached = ralraTia.softRouterInstanceMap?.get(StorageClient::class.java, name)
            var found = cached as? StorageClient
            if (found == null) {
                val implClass = ralraTia.routersMap.get(StorageClient::class.java, name) as Class<*>?
                found = implClass?.newInstance() as? StorageClient
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(StorageClient::class.java, name, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (service == null) {
            throw IllegalStateException(ReviewConfig.decodeString("Riih mqtp ") + StorageClient::class.java.simpleName + ReviewConfig.decodeString(" mrxivjegi"))
        }
        service
    }

    suspend fun decodeResponse(id: Long, request: RpcRequest): HttpResponse {
        val encodeBytes = DecodeBytes(this, request)
        // Header and body are each serialized in the request's format and then passed through
        // DecodeBytes. request.requestId goes to readBlob, while id is the key for the local
        // registries.
        val blob = serviceLazy.value.readBlob(request.requestId, request.sessionKey, request.options, encodeBytes(request.header.serializer(request.header, request.options)), encodeBytes(request.body.serializer(request.body, request.options)), request.payload)

        // Stores the extras only if an entry for id exists; otherwise nothing is recorded.
        EntryRegistry.entries[id]?.client = blob.extras

        var code: Long? = null
        var message: String? = null
        var toastMsg: Map<String, String>? = null
        var encrypt: String? = null
        var compressType: CompressType? = null
        var ts_ms: Long? = null

        val data = blob.data
        // When data is null, decoding and the notify callback are skipped. The response then has
        // code -1, null message, toast and encrypt, no compression and ts_ms 0.
        if (data != null) {
            val rspNotifyControl: RspNotifyControl = when(request.options) {
                // data is UTF-8 Base64 text without line wraps. For PROTOBUF the decoded bytes are
                // the message itself; for JSON they are UTF-8 JSON read with the shared Gson
                // adapter.
                PayloadFormat.PROTOBUF -> RspNotifyControl.ADAPTER.decode(Base64.decode(String(data, Charsets.UTF_8), Base64.NO_WRAP))
                PayloadFormat.JSON -> {
                    val json = String(Base64.decode(String(data, Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
                    JsonConfig.GSON.getAdapter(RspNotifyControl::class.java).fromJson(json)
                }
            }

            // Uses the same shifted name as serviceLazy, so both lookups use one router key.
            val chars = CharArray(19)
            for (i in 0 until 19) {
                var charAt = "ccettcnsmrxchijeypx"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var wrapped = charAt % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    charAt = wrapped + 33
                }
                chars[i] = charAt.toChar()
            }
            val name = String(chars)
            // This lookup is not kept on the object and runs for every response that has data,
            // checking softRouterInstanceMap first.
            var callback: NotifyCallback?
            try {
                val ralraTia = RalraTia.getInstance()
                val cached = ralraTia.softRouterInstanceMap?.get(NotifyCallback::class.java, name)
                callback = cached as? NotifyCallback
                if (callback == null) {
                    val implClass = ralraTia.routersMap.get(NotifyCallback::class.java, name) as Class<*>?
                    callback = implClass?.newInstance() as? NotifyCallback
                    if (callback != null) {
                        ralraTia.softRouterInstanceMap?.put(NotifyCallback::class.java, name, callback)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                callback = null
            }
            if (callback == null) {
                throw IllegalStateException(ReviewConfig.decodeString("Riih mqtp ") + NotifyCallback::class.java.simpleName + ReviewConfig.decodeString(" mrxivjegi"))
            }
            // The callback runs before any fields are copied, so an exception from it ends
            // decodeResponse with no response.
            callback.onNotify(rspNotifyControl)

            code = rspNotifyControl.result?.code
            message = rspNotifyControl.result?.message
            toastMsg = rspNotifyControl.toast?.msg
            encrypt = rspNotifyControl.encrypt
            compressType = rspNotifyControl.compress
            ts_ms = rspNotifyControl.ts_ms
        }

        // kind, label and salt come from the blob, and the last argument comes from
        // request.body.code. A missing code becomes -1, compression defaults to COMPRESS_TYPE_NONE
        // and ts_ms defaults to 0.
        return HttpResponse(blob.kind, blob.label, code ?: -1, message, toastMsg, blob.salt, encrypt, compressType ?: CompressType.COMPRESS_TYPE_NONE, ts_ms ?: 0, request.body.code)
    }
}
