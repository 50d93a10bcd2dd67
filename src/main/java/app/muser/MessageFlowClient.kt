/*
 * Turns three kinds of request into cold flows. Each flow makes one call through a RequestClient
 * that is looked up when the flow is collected, and emits a single wrapped response. fetchFlow,
 * subscribeFlow and publishFlow follow the same sequence: optional debug logging and NetLog
 * registration, client lookup, request encoding and cache-mode choice. Each then suspends until
 * the client's callback either resumes with a decoded CachedMessage or fails with a NetException.
 * The four constructor values are passed unchanged into every call, while decodeMethodName derives
 * the per-call method name from a fixed literal on each collection.
 */
package app.muser

import app.coroutines.ContinuationHelper
import app.filter.AppFlags
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.strings.StringDecoder
import app.text.FormatUtil
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

// Rotates each character in '!'..DEL back by four places within the 94-character printable range.
private fun decodeMethodName(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 are shifted, and anything else, such as a space, is copied unchanged.
        // For 37 ('%') the steps give 0 and then 33 ('!'). For 36 ('$') they give -1, which the
        // sign fix turns into 93 and so 126 ('~').
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so inputs 33..36 leave a negative
            // remainder that must be lifted into 0..93. Input 127 gives 90 directly, which is the
            // same value 33 ends up with, so both map to 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Implements AppEntry by sending each request through the resolved RequestClient. The constructor
 * values are fixed per instance, and defaultOptions is used only when a caller passes no cache
 * mode.
 */
class MessageFlowClient(
    @JvmField val endpointId: String,
    @JvmField val serviceName: String,
    @JvmField val methodName: String,
    @JvmField val defaultOptions: CacheMode,
) : AppEntry {

    /**
     * Returns a cold flow: nothing is sent until it is collected, and each collection sends a new
     * request and then either emits one CachedMessage or ends with an exception. flags reaches the
     * client as priority, timeout as timeoutMs and token as traceId.
     */
    override fun fetchFlow(
        request: FetchRequest,
        flags: Int,
        options: CacheMode?,
        timeout: Long?,
        auth: CallOptions?,
        token: String?,
    ): Flow<CachedMessage<FetchResponse>> = flow {
        // Request logging and registration of the request and response adapters with NetLog happen
        // only when debugging is on, and always before the request is sent.
        if (AppFlags.debugEnabled) {
            AppLogger.info(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivEgxmsrGsrjmk viuyiwxih> ") + request)
            
            NetLog.record(endpointId, StringDecoder.decodeString("QYwiv2KixYwivEgxmsrGsrjmk"), FetchRequest.ADAPTER, FetchResponse.ADAPTER)
        }
        // The client is resolved on every collection rather than kept in a field. A null lookup
        // ends the flow with IllegalStateException before anything is encoded or sent.
        val client = (RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            ?: throw IllegalStateException(FormatUtil.appendClassName("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString())) as RequestClient
        val body = request.encode()
        val cacheMode = options ?: defaultOptions
            // This local shadows the methodName property, so the call below passes the property
            // explicitly as method and this decoded value as methodName.
            val methodName = decodeMethodName("QYwiv2KixYwivEgxmsrGsrjmk")
            // Suspends the collector until the client's callback hands the continuation either the
            // decoded response or a failure.
            val cached = suspendCancellableCoroutine<CachedMessage<FetchResponse>> { continuation -> 
                val eventId = client.createWithDefaults(
                    service = serviceName, method = this@MessageFlowClient.methodName, cacheMode = cacheMode, appId = endpointId, 
                    methodName = methodName, priority = flags, body = body, timeoutMs = timeout,
                    auth = auth, traceId = token                ) { response -> 
                    if (response.isSuccessful()) { 
                        // A missing body yields null here, and the next line substitutes an empty
                        // FetchResponse, so the emitted message always carries a response object.
                        val resp = response.body?.let { FetchResponse.ADAPTER.decode(it) }
                        // Headers and start and end times from the raw response travel alongside
                        // the decoded body inside CachedMessage.
                        continuation.resume(CachedMessage(resp ?: FetchResponse(), response.headers, response.startTime, response.endTime))
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivEgxmsrGsrjmk viwtsrwi> ") + resp)
                        }
                    } else { 
                        
                        // An unsuccessful response is logged at error level whether or not
                        // debugging is on. Its status, url, error code, message, headers, body and
                        // end time are then packed into a NetException for the continuation.
                        AppLogger.error(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivEgxmsrGsrjmk viwtsrwi> ") + response) 
                        ContinuationHelper.resumeWithFailure(NetException(response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime), continuation) 
                    } 
                } 
                // If the waiting coroutine is cancelled, the handle returned by createWithDefaults
                // receives cancel(null) after a warning is logged.
                continuation.invokeOnCancellation { 
                    AppLogger.warn(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivEgxmsrGsrjmk {ew gergipih")) 
                    eventId.cancel(null) 
                } 
            }
            // Emission comes only after the suspension returns, so the flow finishes right after
            // this single value.
            emit(cached)

        }

    /**
     * Same sequence as fetchFlow, but with SubscribeRequest and SubscribeResponse, their adapters,
     * and its own encoded method name and log texts.
     */
    override fun subscribeFlow(
        request: SubscribeRequest,
        flags: Int,
        options: CacheMode?,
        timeout: Long?,
        auth: CallOptions?,
        token: String?,
    ): Flow<CachedMessage<SubscribeResponse>> = flow {
        if (AppFlags.debugEnabled) {
            AppLogger.info(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("VitsvxYwivEgxmsr viuyiwxih> ") + request)
            
            NetLog.record(endpointId, StringDecoder.decodeString("QYwiv2VitsvxYwivEgxmsr"), SubscribeRequest.ADAPTER, SubscribeResponse.ADAPTER)
        }
        val client = (RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            ?: throw IllegalStateException(FormatUtil.appendClassName("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString())) as RequestClient
        val body = request.encode()
        val cacheMode = options ?: defaultOptions
            // Decoded from a fixed literal on every collection, and like in fetchFlow it shadows
            // the property of the same name.
            val methodName = decodeMethodName("QYwiv2VitsvxYwivEgxmsr")
            val cached = suspendCancellableCoroutine<CachedMessage<SubscribeResponse>> { continuation -> 
                val eventId = client.createWithDefaults(
                    service = serviceName, method = this@MessageFlowClient.methodName, cacheMode = cacheMode, appId = endpointId, 
                    methodName = methodName, priority = flags, body = body, timeoutMs = timeout,
                    auth = auth, traceId = token                ) { response -> 
                    if (response.isSuccessful()) { 
                        // A null body again falls back to an empty SubscribeResponse on the next
                        // line.
                        val resp = response.body?.let { SubscribeResponse.ADAPTER.decode(it) }
                        continuation.resume(CachedMessage(resp ?: SubscribeResponse(), response.headers, response.startTime, response.endTime))
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("VitsvxYwivEgxmsr viwtsrwi> ") + resp)
                        }
                    } else { 
                        
                        AppLogger.error(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("VitsvxYwivEgxmsr viwtsrwi> ") + response) 
                        // Failure carries the same response fields as in fetchFlow, so callers can
                        // handle all three flows' errors alike.
                        ContinuationHelper.resumeWithFailure(NetException(response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime), continuation) 
                    } 
                } 
                // Cancellation while waiting cancels the pending call's handle, as in fetchFlow.
                continuation.invokeOnCancellation { 
                    AppLogger.warn(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("VitsvxYwivEgxmsr {ew gergipih")) 
                    eventId.cancel(null) 
                } 
            }
            emit(cached)

        }

    /**
     * Same sequence again, this time for PublishRequest and PublishResponse with their own
     * adapters, encoded method name and log texts.
     */
    override fun publishFlow(
        request: PublishRequest,
        flags: Int,
        options: CacheMode?,
        timeout: Long?,
        auth: CallOptions?,
        token: String?,
    ): Flow<CachedMessage<PublishResponse>> = flow {
        if (AppFlags.debugEnabled) {
            AppLogger.info(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivMrjsF}TpexjsvqYmh viuyiwxih> ") + request)
            
            NetLog.record(endpointId, StringDecoder.decodeString("QYwiv2KixYwivMrjsF}TpexjsvqYmh"), PublishRequest.ADAPTER, PublishResponse.ADAPTER)
        }
        val client = (RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            ?: throw IllegalStateException(FormatUtil.appendClassName("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString())) as RequestClient
        val body = request.encode()
        val cacheMode = options ?: defaultOptions
            val methodName = decodeMethodName("QYwiv2KixYwivMrjsF}TpexjsvqYmh")
            val cached = suspendCancellableCoroutine<CachedMessage<PublishResponse>> { continuation -> 
                val eventId = client.createWithDefaults(
                    service = serviceName, method = this@MessageFlowClient.methodName, cacheMode = cacheMode, appId = endpointId, 
                    methodName = methodName, priority = flags, body = body, timeoutMs = timeout,
                    auth = auth, traceId = token                ) { response -> 
                    if (response.isSuccessful()) { 
                        // An absent body leads to an empty PublishResponse on the next line rather
                        // than a null result.
                        val resp = response.body?.let { PublishResponse.ADAPTER.decode(it) }
                        continuation.resume(CachedMessage(resp ?: PublishResponse(), response.headers, response.startTime, response.endTime))
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivMrjsF}TpexjsvqYmh viwtsrwi> ") + resp)
                        }
                    } else { 
                        
                        AppLogger.error(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivMrjsF}TpexjsvqYmh viwtsrwi> ") + response) 
                        // The NetException is built from the same response fields as in the other
                        // two flows.
                        ContinuationHelper.resumeWithFailure(NetException(response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime), continuation) 
                    } 
                } 
                continuation.invokeOnCancellation { 
                    AppLogger.warn(StringDecoder.decodeString("QYwiv"), StringDecoder.decodeString("KixYwivMrjsF}TpexjsvqYmh {ew gergipih")) 
                    // Cancels the handle from createWithDefaults only when the collector is
                    // cancelled before a response arrives.
                    eventId.cancel(null) 
                } 
            }
            // Exactly one value is emitted per collection, after which the flow completes.
            emit(cached)

        }

}
