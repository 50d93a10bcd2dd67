/*
 * Runs four protobuf calls through a request client and exposes each as a cold Flow that emits one
 * cached response. When a flow is collected, it suspends in suspendCancellableCoroutine, resolves
 * RequestClient through RalraTia, encodes the request and picks a cache mode (the per-call one, or
 * else the constructor's fallback). It then passes a response callback to createRequest. That
 * callback resumes the coroutine with a CachedMessage on success or a NetException on failure, and
 * cancelling the collector cancels the underlying call. The methods share the constructor's host,
 * app id and client id, and differ only in message types, call name and log text.
 */
package app.publish

import app.text.MessageHelper
import app.net3.PayloadFormat
import app.filter.AppFlags
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.net3.HttpResponse
import app.rpc.RequestClient
import app.strings.StringTable
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Decodes the shifted printable-ASCII call names handed to the request client.
private fun decodeCallName(encoded: String): String {
    // The output has the same length as the input because each char maps to exactly one char, so
    // positions line up one to one.
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        // Only codes 33 through 127 are shifted, and any other char, such as a space or a
        // non-ASCII letter, is copied unchanged. Since 127 is included, it is rotated into the
        // printable range too: 127-37=90, 90%94=90, 90+33=123.
        if (code <= 127 && code >= 33) {
            code -= 37
            // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
            // remainder that the next step lifts by 94. For example, '!' (33) becomes -4, then 90,
            // and finally 123, which is '{'.
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            // Adding 33 back keeps every shifted result inside 33..126. For 'A' (65): 65-37=28,
            // 28%94=28, 28+33=61, which is '='.
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}

/**
 * Holds only read-only values: each call is sent to host with appId and clientId, and
 * fallbackOptions is the cache mode used whenever a caller passes null for cacheOptions.
 */
class PublishFlows(
    val host: String,
    val appId: String,
    val clientId: String,
    val fallbackOptions: CacheMode,
) : LiveUserData {
    /**
     * Returns a cold flow, so nothing is sent until it is collected. Each collection issues a
     * fresh request and either emits exactly one value and completes, or fails with the exception
     * raised inside.
     */
    override fun publishEmptyMessage5(
        request: EmptyMessage5,
        sequence: Int,
        cacheOptions: CacheMode?,
        deadline: Long?,
        callOptions: CallOptions,
        loggingTag: String,
    ): Flow<CachedMessage<EmptyMessage6>> = flow {
        // Bridges the callback-based request into a suspension: the coroutine stays suspended
        // until the response callback calls resume or resumeWithException, or until the collector
        // is cancelled.
        suspendCancellableCoroutine<CachedMessage<EmptyMessage6>> { cont ->
            if (AppFlags.debugEnabled) {
                // Debug-only tracing logs the request and registers its adapters with NetLog
                // before anything is sent; with the flag off, neither step happens.
                AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("Xv}SyxfsyrhGepp viuyiwxih> ") + request)
                NetLog.record(host, StringTable.decodeString("Gepp2Xv}SyxfsyrhGepp"), EmptyMessage5.ADAPTER, EmptyMessage6.ADAPTER)
            }
            // The client is looked up on every collection rather than stored. If the lookup
            // returns null, the IllegalStateException thrown here escapes the suspend block and
            // reaches the collector, and no request is made.
            val service = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException(
                    MessageHelper.buildMessage("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString()
                )
            val netLoader = service as RequestClient
            val requestBody = request.encode()
            // A non-null cacheOptions always wins; only null falls back to the constructor's
            // fallbackOptions.
            val cacheMode = cacheOptions ?: fallbackOptions
            // The returned call handle is kept only so the cancellation handler below can cancel
            // it. The trailing lambda is the response callback, and it must resume the
            // continuation no more than once.
            val call = netLoader.createRequest(
                appId, clientId, cacheMode, host,
                decodeCallName("Gepp2Xv}SyxfsyrhGepp"),
                sequence,
                requestBody,
                PayloadFormat.PROTOBUF, deadline,
                callOptions,
                loggingTag,
            ) { response: HttpResponse ->
                if (response.isSuccessful()) {
                    // A successful response with a null body still counts as success: decoded
                    // stays null and the next step substitutes a default-constructed message, so
                    // the collector never receives null.
                    val decoded = response.body?.let { EmptyMessage6.ADAPTER.decode(it) }
                    // Pairs the payload with the response headers and the response's start and end
                    // times.
                    val cached = CachedMessage(
                        decoded ?: EmptyMessage6(), response.headers, response.startTime, response.endTime
                    )
                    // Resuming comes before the debug log, so the collector is resumed first. The
                    // log shows the raw decoded value, which may be null even when the collector
                    // received a default message.
                    cont.resume(cached)
                    if (AppFlags.debugEnabled) {
                        AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("Xv}SyxfsyrhGepp viwtsrwi> ") + decoded)
                    }
                } else {
                    // Any response that isSuccessful rejects is logged at error level whether or
                    // not the debug flag is set.
                    AppLogger.error(StringTable.decodeString("Gepp"), StringTable.decodeString("Xv}SyxfsyrhGepp viwtsrwi> ") + response)
                    // Status, url, error code and message, headers, body and end time are all
                    // copied into the NetException, which the collector receives as the flow's
                    // failure.
                    cont.resumeWithException(NetException(response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime))
                }
            }
            // Registered after createRequest returns. When the collecting coroutine is cancelled,
            // a warning is logged and the in-flight call is cancelled through the handle kept
            // above.
            cont.invokeOnCancellation {
                AppLogger.warn(StringTable.decodeString("Gepp"), StringTable.decodeString("Xv}SyxfsyrhGepp {ew gergipih"))
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * Follows the same request cycle as publishEmptyMessage5, but sends a UidAnchorMessage and
     * yields a UidAnchorResponse, with its own call name and log text.
     */
    override fun publishUidAnchor(
        request: UidAnchorMessage,
        sequence: Int,
        cacheOptions: CacheMode?,
        deadline: Long?,
        callOptions: CallOptions,
        loggingTag: String,
    ): Flow<CachedMessage<UidAnchorResponse>> = flow {
        suspendCancellableCoroutine<CachedMessage<UidAnchorResponse>> { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("KixPewxGeppXmqi viuyiwxih> ") + request)
                NetLog.record(host, StringTable.decodeString("Gepp2KixPewxGeppXmqi"), UidAnchorMessage.ADAPTER, UidAnchorResponse.ADAPTER)
            }
            val service = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException(
                    MessageHelper.buildMessage("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString()
                )
            val netLoader = service as RequestClient
            val requestBody = request.encode()
            // Here too, a null cacheOptions means the constructor's fallbackOptions is used.
            val cacheMode = cacheOptions ?: fallbackOptions
            val call = netLoader.createRequest(
                appId, clientId, cacheMode, host,
                decodeCallName("Gepp2KixPewxGeppXmqi"),
                sequence,
                requestBody,
                PayloadFormat.PROTOBUF, deadline,
                callOptions,
                loggingTag,
            ) { response: HttpResponse ->
                if (response.isSuccessful()) {
                    // A missing body yields a default UidAnchorResponse instead of a failure.
                    val decoded = response.body?.let { UidAnchorResponse.ADAPTER.decode(it) }
                    val cached = CachedMessage(
                        decoded ?: UidAnchorResponse(), response.headers, response.startTime, response.endTime
                    )
                    cont.resume(cached)
                    if (AppFlags.debugEnabled) {
                        AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("KixPewxGeppXmqi viwtsrwi> ") + decoded)
                    }
                } else {
                    AppLogger.error(StringTable.decodeString("Gepp"), StringTable.decodeString("KixPewxGeppXmqi viwtsrwi> ") + response)
                    // Failures produce the same NetException shape as in the other methods, so
                    // errors from any of them carry the same fields.
                    cont.resumeWithException(NetException(response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime))
                }
            }
            cont.invokeOnCancellation {
                AppLogger.warn(StringTable.decodeString("Gepp"), StringTable.decodeString("KixPewxGeppXmqi {ew gergipih"))
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * Sends a MatchRequest and yields EmptyMessage7. Apart from the types, call name and log text,
     * the steps match the earlier methods.
     */
    override fun publishMatchRequest(
        request: MatchRequest,
        sequence: Int,
        cacheOptions: CacheMode?,
        deadline: Long?,
        callOptions: CallOptions,
        loggingTag: String,
    ): Flow<CachedMessage<EmptyMessage7>> = flow {
        suspendCancellableCoroutine<CachedMessage<EmptyMessage7>> { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("GergipSyxfsyrhGepp viuyiwxih> ") + request)
                NetLog.record(host, StringTable.decodeString("Gepp2GergipSyxfsyrhGepp"), MatchRequest.ADAPTER, EmptyMessage7.ADAPTER)
            }
            val service = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException(
                    MessageHelper.buildMessage("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString()
                )
            val netLoader = service as RequestClient
            val requestBody = request.encode()
            val cacheMode = cacheOptions ?: fallbackOptions
            val call = netLoader.createRequest(
                appId, clientId, cacheMode, host,
                decodeCallName("Gepp2GergipSyxfsyrhGepp"),
                sequence,
                requestBody,
                PayloadFormat.PROTOBUF, deadline,
                callOptions,
                loggingTag,
            ) { response: HttpResponse ->
                if (response.isSuccessful()) {
                    // A null body again falls back to a default EmptyMessage7.
                    val decoded = response.body?.let { EmptyMessage7.ADAPTER.decode(it) }
                    val cached = CachedMessage(
                        decoded ?: EmptyMessage7(), response.headers, response.startTime, response.endTime
                    )
                    // As above, the collector is resumed before the optional response log.
                    cont.resume(cached)
                    if (AppFlags.debugEnabled) {
                        AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("GergipSyxfsyrhGepp viwtsrwi> ") + decoded)
                    }
                } else {
                    AppLogger.error(StringTable.decodeString("Gepp"), StringTable.decodeString("GergipSyxfsyrhGepp viwtsrwi> ") + response)
                    cont.resumeWithException(NetException(response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime))
                }
            }
            cont.invokeOnCancellation {
                AppLogger.warn(StringTable.decodeString("Gepp"), StringTable.decodeString("GergipSyxfsyrhGepp {ew gergipih"))
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * Sends a MatchInfo and yields a UserProfile through the same resolve, encode, request and
     * callback steps.
     */
    override fun publishMatchInfo(
        request: MatchInfo,
        sequence: Int,
        cacheOptions: CacheMode?,
        deadline: Long?,
        callOptions: CallOptions,
        loggingTag: String,
    ): Flow<CachedMessage<UserProfile>> = flow {
        suspendCancellableCoroutine<CachedMessage<UserProfile>> { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("Wls{QmwwihSyxfsyrhGeppQship viuyiwxih> ") + request)
                NetLog.record(host, StringTable.decodeString("Gepp2Wls{QmwwihSyxfsyrhGeppQship"), MatchInfo.ADAPTER, UserProfile.ADAPTER)
            }
            val service = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException(
                    MessageHelper.buildMessage("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi").toString()
                )
            val netLoader = service as RequestClient
            val requestBody = request.encode()
            val cacheMode = cacheOptions ?: fallbackOptions
            val call = netLoader.createRequest(
                appId, clientId, cacheMode, host,
                decodeCallName("Gepp2Wls{QmwwihSyxfsyrhGeppQship"),
                sequence,
                requestBody,
                PayloadFormat.PROTOBUF, deadline,
                callOptions,
                loggingTag,
            ) { response: HttpResponse ->
                if (response.isSuccessful()) {
                    // A null body gives a default UserProfile rather than a failure.
                    val decoded = response.body?.let { UserProfile.ADAPTER.decode(it) }
                    val cached = CachedMessage(
                        decoded ?: UserProfile(), response.headers, response.startTime, response.endTime
                    )
                    cont.resume(cached)
                    if (AppFlags.debugEnabled) {
                        AppLogger.info(StringTable.decodeString("Gepp"), StringTable.decodeString("Wls{QmwwihSyxfsyrhGeppQship viwtsrwi> ") + decoded)
                    }
                } else {
                    AppLogger.error(StringTable.decodeString("Gepp"), StringTable.decodeString("Wls{QmwwihSyxfsyrhGeppQship viwtsrwi> ") + response)
                    cont.resumeWithException(NetException(response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime))
                }
            }
            // Cancellation ends the same way as in every other method: log a warning, then cancel
            // the call handle returned by createRequest.
            cont.invokeOnCancellation {
                AppLogger.warn(StringTable.decodeString("Gepp"), StringTable.decodeString("Wls{QmwwihSyxfsyrhGeppQship {ew gergipih"))
                call.cancel()
            }
        }.let { emit(it) }
    }
}
