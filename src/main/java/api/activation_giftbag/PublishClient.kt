/*
 * Turns three protobuf calls into cold flows. Each collection resolves a RequestClient from
 * RalraTia, encodes the request message and issues one createRequest call, with a route name
 * produced by decodeName. The collector stays suspended until the response callback runs. On
 * success the body is decoded with the matching ADAPTER and emitted as one CachedMessage carrying
 * headers and timing; on failure a NetException goes to the failure helper. The constructor fields
 * supply the service, method, cache key and fallback cache mode shared by all three calls, and
 * cancelling the collector cancels the underlying request job.
 */
package api.activation_giftbag

import app.coroutines.ContinuationHelper.resumeWithFailure as failByFilter
import app.net3.PayloadFormat
import app.filter.AppFlags
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.strings.StringCodec
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

// Reverses the character shift applied to the encoded route names
private fun decodeName(encoded: String): String {
    // The output has the same length as the input, and each character maps to exactly one
    // character, so indices line up one to one.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        // Only codes 33 through 127 are shifted; spaces, control characters and anything above 127
        // are copied through unchanged.
        if (c <= 127 && c >= 33) {
            c -= 37
            // Subtracting 37 can go below zero, and Kotlin's % keeps the sign of the dividend, so
            // a negative remainder is lifted by 94 to wrap within the band. For code 35: 35 - 37 =
            // -2, -2 % 94 = -2, -2 + 94 = 92, and 92 + 33 = 125.
            var r = c % 94
            if (r < 0) {
                r += 94
            }
            // Adding 33 back puts every shifted result in 33..126. For code 40: 40 - 37 = 3, the
            // remainder stays 3, and the result is 36.
            c = r + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

/**
 * Exposes each [RequestClient] call as a single-value [Flow].
 */
class PublishClient(
    @JvmField val cacheKey: String,
    @JvmField val serviceName: String?,
    @JvmField val methodName: String?,
    // Cache mode used when a call passes none
    @JvmField val defaultCacheMode: CacheMode,
) : FlowService {
    /**
     * Nothing is sent until the flow is collected. Each collection sends one LiveRoomPop request
     * and emits at most one CachedMessage of GiftPopup, or fails with the exception raised inside
     * the suspend block.
     */
    override fun streamGifts(
        request: LiveRoomPop,
        priority: Int,
        cacheMode: CacheMode?,
        timeoutMs: Long?,
        options: CallOptions?,
        tag: String?,
    ): Flow<CachedMessage<GiftPopup>> = flow {
        // suspendCancellableCoroutine bridges the callback API, keeping the collector suspended
        // until the callback resumes cont or the collector is cancelled.
        val result = suspendCancellableCoroutine<CachedMessage<GiftPopup>> { cont ->
            if (AppFlags.debugEnabled) {
                // Request logging and NetLog registration of both adapters happen only while
                // AppFlags.debugEnabled is set.
                AppLogger.logi(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KymhiWirhEgxmzexmsrKmjxfek viuyiwxih> ") + request)
                NetLog.record(cacheKey, StringCodec.decode("EgxmzexmsrKmjxfek2KymhiWirhEgxmzexmsrKmjxfek"), LiveRoomPop.ADAPTER, GiftPopup.ADAPTER)
            }
            // Throws at collection time if no RequestClient is registered with RalraTia, before
            // any request is sent.
            val client = (RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")) as RequestClient
            // Encoding comes after the client lookup, so a missing client fails before any
            // serialization work is done.
            val payload = request.encode()
            // A null cacheMode falls back to the constructor's defaultCacheMode, while a non-null
            // value overrides it for this call only.
            val effectiveCacheMode = cacheMode ?: defaultCacheMode
            // The returned job is kept so the cancellation handler below can cancel the in-flight
            // request.
            val job = client.createRequest(
                serviceName,
                methodName,
                effectiveCacheMode,
                cacheKey,
                decodeName("EgxmzexmsrKmjxfek2KymhiWirhEgxmzexmsrKmjxfek"),
                priority,
                payload,
                PayloadFormat.PROTOBUF, timeoutMs,
                options,
                tag,
                { resp ->
                    if (resp.isSuccessful()) {
                        val bytes = resp.body
                        val msg = bytes?.let { GiftPopup.ADAPTER.decode(it) }
                        // A successful response with a null body still emits, using a default
                        // GiftPopup(), so the CachedMessage never holds a null message. Headers
                        // and start and end times are copied from the response.
                        cont.resume(CachedMessage(msg ?: GiftPopup(), resp.headers, resp.startTime, resp.endTime))
                        if (AppFlags.debugEnabled) AppLogger.logi(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KymhiWirhEgxmzexmsrKmjxfek viwtsrwi> ") + msg)
                    } else {
                        AppLogger.loge(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KymhiWirhEgxmzexmsrKmjxfek viwtsrwi> ") + resp)
                        // On failure, code, message, error type, request id, headers, raw body and
                        // end time are wrapped in a NetException. This is passed with cont to
                        // resumeWithFailure rather than resuming cont directly.
                        failByFilter(NetException(resp.code, resp.message, resp.errorType, resp.requestId, resp.headers, resp.body, resp.endTime), cont)
                    }
                },
            )
            // This handler is registered after createRequest has returned the job. If the
            // collector is cancelled while waiting, a warning is logged and the request job is
            // cancelled.
            cont.invokeOnCancellation { AppLogger.logw(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KymhiWirhEgxmzexmsrKmjxfek {ew gergipih")); job.cancel() }
        }
        // emit runs on the collector's context, only after the callback has resumed the suspended
        // block.
        emit(result)
    }
    /**
     * Follows the same steps as streamGifts, but sends a GuideTipSceneMessage and decodes the body
     * as GuideTipConfig.
     */
    override fun streamItems(
        request: GuideTipSceneMessage,
        priority: Int,
        cacheMode: CacheMode?,
        timeoutMs: Long?,
        options: CallOptions?,
        tag: String?,
    ): Flow<CachedMessage<GuideTipConfig>> = flow {
        val result = suspendCancellableCoroutine<CachedMessage<GuideTipConfig>> { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.logi(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("GligoWls{KymhiXmt viuyiwxih> ") + request)
                NetLog.record(cacheKey, StringCodec.decode("EgxmzexmsrKmjxfek2GligoWls{KymhiXmt"), GuideTipSceneMessage.ADAPTER, GuideTipConfig.ADAPTER)
            }
            // The client is resolved anew on each collection rather than being stored in the
            // instance.
            val client = (RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")) as RequestClient
            val payload = request.encode()
            val effectiveCacheMode = cacheMode ?: defaultCacheMode
            val job = client.createRequest(
                serviceName,
                methodName,
                effectiveCacheMode,
                cacheKey,
                decodeName("EgxmzexmsrKmjxfek2GligoWls{KymhiXmt"),
                priority,
                payload,
                PayloadFormat.PROTOBUF, timeoutMs,
                options,
                tag,
                { resp ->
                    if (resp.isSuccessful()) {
                        val bytes = resp.body
                        val msg = bytes?.let { GuideTipConfig.ADAPTER.decode(it) }
                        // When the body is null, GuideTipConfig() is emitted instead of failing.
                        cont.resume(CachedMessage(msg ?: GuideTipConfig(), resp.headers, resp.startTime, resp.endTime))
                        if (AppFlags.debugEnabled) AppLogger.logi(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("GligoWls{KymhiXmt viwtsrwi> ") + msg)
                    } else {
                        AppLogger.loge(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("GligoWls{KymhiXmt viwtsrwi> ") + resp)
                        failByFilter(NetException(resp.code, resp.message, resp.errorType, resp.requestId, resp.headers, resp.body, resp.endTime), cont)
                    }
                },
            )
            cont.invokeOnCancellation { AppLogger.logw(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("GligoWls{KymhiXmt {ew gergipih")); job.cancel() }
        }
        emit(result)
    }
    /**
     * Follows the same steps for RoomClientTabMessage requests. Only the adapters, the default
     * instance and the route name passed through decodeName differ from the other two calls.
     */
    override fun streamGuides(
        request: RoomClientTabMessage,
        priority: Int,
        cacheMode: CacheMode?,
        timeoutMs: Long?,
        options: CallOptions?,
        tag: String?,
    ): Flow<CachedMessage<ActivationGiftbagPopup>> = flow {
        val result = suspendCancellableCoroutine<CachedMessage<ActivationGiftbagPopup>> { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.logi(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KixEgxmzexmsrKmjxfek viuyiwxih> ") + request)
                NetLog.record(cacheKey, StringCodec.decode("EgxmzexmsrKmjxfek2KixEgxmzexmsrKmjxfek"), RoomClientTabMessage.ADAPTER, ActivationGiftbagPopup.ADAPTER)
            }
            val client = (RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")) as RequestClient
            val payload = request.encode()
            val effectiveCacheMode = cacheMode ?: defaultCacheMode
            val job = client.createRequest(
                serviceName,
                methodName,
                effectiveCacheMode,
                cacheKey,
                decodeName("EgxmzexmsrKmjxfek2KixEgxmzexmsrKmjxfek"),
                priority,
                payload,
                PayloadFormat.PROTOBUF, timeoutMs,
                options,
                tag,
                { resp ->
                    if (resp.isSuccessful()) {
                        val bytes = resp.body
                        val msg = bytes?.let { ActivationGiftbagPopup.ADAPTER.decode(it) }
                        // As in the other calls, an empty body still emits, here as
                        // ActivationGiftbagPopup().
                        cont.resume(CachedMessage(msg ?: ActivationGiftbagPopup(), resp.headers, resp.startTime, resp.endTime))
                        if (AppFlags.debugEnabled) AppLogger.logi(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KixEgxmzexmsrKmjxfek viwtsrwi> ") + msg)
                    } else {
                        AppLogger.loge(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KixEgxmzexmsrKmjxfek viwtsrwi> ") + resp)
                        failByFilter(NetException(resp.code, resp.message, resp.errorType, resp.requestId, resp.headers, resp.body, resp.endTime), cont)
                    }
                },
            )
            cont.invokeOnCancellation { AppLogger.logw(StringCodec.decode("EgxmzexmsrKmjxfek"), StringCodec.decode("KixEgxmzexmsrKmjxfek {ew gergipih")); job.cancel() }
        }
        // The flow completes after this single emission, and collecting it again sends a new
        // request.
        emit(result)
    }
}
