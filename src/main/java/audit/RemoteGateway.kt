/*
 * Wraps three remote calls as cold Flows that each emit a single CachedMessage when the call
 * succeeds. On each collection the method suspends in suspendCancellableCoroutine, looks up a
 * RequestClient through RalraTia, and sends the request encoded as protobuf. The client's callback
 * either resumes the coroutine with the decoded body, headers and timing, or passes a NetException
 * to MessageFormatter.failWith. Cancelling the collector cancels the request job. The three
 * methods differ only in their request and response types and the method name string they send.
 */
package audit

import app.camera.layout.MessageFormatter
import app.net3.PayloadFormat
import app.filter.AppFlags
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor values tag, appId and deviceId are shared by every call, and endpoint is the
 * default CacheMode whenever a caller passes no overrideMode.
 */
class RemoteGateway(val tag: String, val appId: String, val deviceId: String, val endpoint: CacheMode) : Frame {
    /**
     * Nothing is sent until the Flow is collected, and each new collection sends a fresh request;
     * priority, requestId, deadline and traceId are passed to createRequest unchanged.
     */
    override fun fetchRecords(request: EventChannelHolder, priority: Int, overrideMode: CacheMode?, requestId: Long?, deadline: CallOptions?, traceId: String?):  Flow<CachedMessage<AppState>> = flow {
        suspendCancellableCoroutine { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("EyhmxPmzi viuyiwxih> ") + request)
                // Only in debug mode, NetLog.record is given the tag, the method name and both
                // adapters, so the request and response types are known for this call.
                NetLog.record(tag, ReviewConfig.decodeString("Ehqmr2EyhmxPmzi"), EventChannelHolder.ADAPTER, AppState.ADAPTER)
            }

            // The client is looked up on every collection, and if none is registered the
            // IllegalStateException reaches the collector before any request goes out.
            val requestClient = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

            // The override takes precedence: with overrideMode null the constructor's endpoint is
            // used, otherwise the override is used for this call only.
            val job =  requestClient.createRequest(
                appId,
                deviceId,
                overrideMode ?: endpoint,
                tag,
                ReviewConfig.decodeString("Ehqmr2EyhmxPmzi"),
                priority,
                request.encode(),
                PayloadFormat.PROTOBUF, requestId,
                deadline,
                traceId,
                { response ->
                    if (response.isSuccessful()) {
                        // A successful response with a null body decodes to null, so an empty
                        // AppState() is emitted instead of failing; the caller cannot tell this
                        // apart from a server-sent default message.
                        val resp = response.body?.let { AppState.ADAPTER.decode(it) }
                        continuation.resume(
                            CachedMessage<AppState>(
                                resp ?: AppState(),
                                response.headers,
                                response.startTime,
                                response.endTime,
                            )
                        )
                        // This runs after resume and logs resp itself, so in the empty-body case
                        // it prints null even though a default object was emitted.
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("EyhmxPmzi viwtsrwi> ") + resp)
                        }
                    } else {
                        // Any response where isSuccessful() is false takes this path, and every
                        // response field is copied into the NetException so the caller gets the
                        // status, error code, headers and raw body.
                        AppLogger.error(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("EyhmxPmzi viwtsrwi> ") + response)
                        MessageFormatter.failWith(
                            NetException(
                                response.statusCode,
                                response.url,
                                response.errorCode,
                                response.errorMessage,
                                response.headers,
                                response.body,
                                response.endTime
                            ), continuation
                        )
                    }
                }
            )
            // This handler is registered after createRequest has returned, so job already exists
            // when it runs; cancelling the collector logs a warning and cancels the in-flight
            // request.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("EyhmxPmzi {ew gergipih"))

                job.cancel()
            }
        }.let {
            // emit runs only after the suspension resumes with a value, so the Flow emits once and
            // then completes.
            emit(it)
        }
    }

    /**
     * Uses the same suspend, send, decode and emit sequence as fetchRecords, but sends a Logger2
     * request and decodes a CardLoader response under its own method name.
     */
    override fun syncState(request: Logger2, priority: Int, overrideMode: CacheMode?, requestId: Long?, deadline: CallOptions?, traceId: String?):  Flow<CachedMessage<CardLoader>> = flow {
        suspendCancellableCoroutine { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("PmwxEyhmxViewsr viuyiwxih> ") + request)
                NetLog.record(tag, ReviewConfig.decodeString("Ehqmr2PmwxEyhmxViewsr"), Logger2.ADAPTER, CardLoader.ADAPTER)
            }
            val requestClient = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val job =  requestClient.createRequest(
                appId,
                deviceId,
                overrideMode ?: endpoint,
                tag,
                ReviewConfig.decodeString("Ehqmr2PmwxEyhmxViewsr"),
                priority,
                request.encode(),
                PayloadFormat.PROTOBUF, requestId,
                deadline,
                traceId,
                { response ->
                    if (response.isSuccessful()) {
                        // A missing body gives CardLoader() as the emitted value, in the same way
                        // fetchRecords falls back to AppState().
                        val resp = response.body?.let { CardLoader.ADAPTER.decode(it) }
                        continuation.resume(
                            CachedMessage(
                                resp ?: CardLoader(),
                                response.headers,
                                response.startTime,
                                response.endTime,
                            )
                        )
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("PmwxEyhmxViewsr viwtsrwi> ") + resp)
                        }
                    } else {
                        AppLogger.error(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("PmwxEyhmxViewsr viwtsrwi> ") + response)
                        MessageFormatter.failWith(
                            NetException(
                                response.statusCode,
                                response.url,
                                response.errorCode,
                                response.errorMessage,
                                response.headers,
                                response.body,
                                response.endTime
                            ), continuation
                        )
                    }
                }
            )
            // Same cancellation link as in fetchRecords: the warning is logged and the request job
            // is cancelled so the callback does not resume a cancelled continuation.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("PmwxEyhmxViewsr {ew gergipih"))
                job.cancel()
            }
        }.let {
            emit(it)
        }
    }

    /**
     * Uses the same pattern again, sending a CallBizInfo and expecting an AnimationValue; the
     * request is built from the same constructor fields and falls back to endpoint when
     * overrideMode is null.
     */
    override fun publishEvents(request: CallBizInfo, priority: Int, overrideMode: CacheMode?, requestId: Long?, deadline: CallOptions?, traceId: String?): Flow<CachedMessage<AnimationValue>> = flow {
        suspendCancellableCoroutine { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("Uyiv}Hemp}EyhmxHexe viuyiwxih> ") + request)
                NetLog.record(tag, ReviewConfig.decodeString("Ehqmr2Uyiv}Hemp}EyhmxHexe"), CallBizInfo.ADAPTER, AnimationValue.ADAPTER)
            }
            val requestClient = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val job = requestClient.createRequest(
                appId,
                deviceId,
                overrideMode ?: endpoint,
                tag,
                ReviewConfig.decodeString("Ehqmr2Uyiv}Hemp}EyhmxHexe"),
                priority,
                request.encode(),
                PayloadFormat.PROTOBUF, requestId,
                deadline,
                traceId,
                { response ->
                    if (response.isSuccessful()) {
                        // A null body becomes AnimationValue(), so a successful call always
                        // resumes the continuation with a non-null message.
                        val resp = response.body?.let { AnimationValue.ADAPTER.decode(it) }
                        continuation.resume(
                            CachedMessage(
                                resp ?: AnimationValue(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                        )
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("Uyiv}Hemp}EyhmxHexe viwtsrwi> ") + resp)
                        }
                    } else {
                        AppLogger.error(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("Uyiv}Hemp}EyhmxHexe viwtsrwi> ") + response)
                        // The failure is handed to MessageFormatter.failWith together with the
                        // continuation, and no CachedMessage is built.
                        MessageFormatter.failWith(
                            NetException(response.statusCode, response.url,response.errorCode, response.errorMessage,response.headers,response.body,response.endTime),
                            continuation)
                    }
                }
            )
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decodeString("Ehqmr"), ReviewConfig.decodeString("Uyiv}Hemp}EyhmxHexe {ew gergipih"))
                job.cancel()
            }
        }.let {
            // The single decoded result is emitted here, after which the Flow completes.
            emit(it)
        }
    }
}
