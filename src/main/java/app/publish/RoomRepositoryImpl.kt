/*
 * Implements RoomRepository by sending protobuf requests through a RequestClient and exposing each
 * reply as a cold Flow that emits one CachedMessage. Both fetch methods take the same path. First
 * comes optional debug logging and NetLog registration. Then a callback-based request is bridged
 * into a suspend call with suspendCancellableCoroutine, followed by a single emit. Host, path,
 * service name and the fallback cache mode are fixed per instance, while each call supplies
 * priority, timeout, options and tag. A non-successful response reaches the collector as a thrown
 * NetException, and cancelling collection cancels the underlying call.
 */
package app.publish

import app.filter.AppFlags
import app.net3.PayloadFormat
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.strings.StringTable
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Both fetch methods share these constructor values; defaultCacheMode is used whenever a caller
 * passes a null cacheMode.
 */
class RoomRepositoryImpl(private val serviceName: String, private val host: String, private val path: String, private val defaultCacheMode: CacheMode) :
    RoomRepository {
    /**
     * Nothing is sent until the flow is collected. Each collection sends a fresh request and
     * either emits exactly one CachedMessage or throws.
     */
    override fun fetchRoomState(request: RoomStateRequest, priority: Int, cacheMode: CacheMode?, timeoutMillis: Long?, options: CallOptions?, tag: String) =
        flow<CachedMessage<AppSettings5>> {
            // Logging and NetLog registration run only when debugging is enabled, and always
            // before the request is created.
            if (AppFlags.debugEnabled) {
                AppLogger.info(StringTable.ReviewConfig.decodeString("GeppVifexi"), "${StringTable.ReviewConfig.decodeString("GpemqVifexi viuyiwxih> ")}$request")
                NetLog.record(
                    serviceName,
                    StringTable.ReviewConfig.decodeString("GeppVifexi2GpemqVifexi"),
                    RoomStateRequest.ADAPTER,
                    AppSettings5.ADAPTER,
                )
            }
            // Suspends until the response callback resumes cont. If no RequestClient can be
            // resolved, the exception thrown just below ends the flow before any request is made.
            val result = suspendCancellableCoroutine { cont ->
                // The client implementation is resolved through RalraTia at call time.
                val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                    ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")
                // The body sent is the request's own protobuf encoding, and a null cacheMode falls
                // back to defaultCacheMode.
                val call = client.createRequest(
                    host, path, cacheMode ?: defaultCacheMode, serviceName, StringTable.ReviewConfig.decodeString("GeppVifexi2GpemqVifexi"), priority, request.encode(), PayloadFormat.PROTOBUF, timeoutMillis, options, tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // A successful response with no body yields a default AppSettings5
                            // rather than null, so collectors always receive a message.
                            val proto = response.body?.let { AppSettings5.ADAPTER.decode(it) }
                            cont.resume(
                                CachedMessage(
                                    proto ?: AppSettings5(),
                                    response.headers,
                                    response.startTime,
                                    response.endTime
                                )
                            )
                            // This log runs after resume and prints the decoded proto, which is
                            // null when the body was missing, not the default substituted above.
                            if (AppFlags.debugEnabled) {
                                AppLogger.info(StringTable.ReviewConfig.decodeString("GeppVifexi"), "${StringTable.ReviewConfig.decodeString("GpemqVifexi viwtsrwi> ")}$proto")
                            }
                        } else {
                            AppLogger.error(StringTable.ReviewConfig.decodeString("GeppVifexi"), "${StringTable.ReviewConfig.decodeString("GpemqVifexi viwtsrwi> ")}$response")
                            // The exception carries status code, url, error code and message,
                            // headers, raw body and end time; the flow rethrows it to the
                            // collector instead of emitting.
                            cont.resumeWithException(
                                NetException(
                                    response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime
                                )
                            )
                        }
                    }
                )
                // Registered after the call exists so the handler can reach it. Cancelling the
                // collecting coroutine logs a warning and cancels the network request.
                cont.invokeOnCancellation {
                    AppLogger.warn(StringTable.ReviewConfig.decodeString("GeppVifexi"), StringTable.ReviewConfig.decodeString("GpemqVifexi {ew gergipih"))
                    call.cancel()
                }
            }
            // Reached only on success; the flow emits this one value and then completes.
            emit(result)
        }

    /**
     * Follows the same path as fetchRoomState, but sends a SquareCode and decodes a
     * RoomInfoResponse. It uses its own method name for logging, NetLog and the request.
     */
    override fun fetchRoomInfo(request: SquareCode, priority: Int, cacheMode: CacheMode?, timeoutMillis: Long?, options: CallOptions?, tag: String) =
        flow<CachedMessage<RoomInfoResponse>> {
            if (AppFlags.debugEnabled) {
                AppLogger.info(StringTable.ReviewConfig.decodeString("GeppVifexi"), "${StringTable.ReviewConfig.decodeString("Uyiv}Vifexi viuyiwxih> ")}$request")
                NetLog.record(
                    serviceName,
                    StringTable.ReviewConfig.decodeString("GeppVifexi2Uyiv}Vifexi"),
                    SquareCode.ADAPTER,
                    RoomInfoResponse.ADAPTER,
                )
            }
            val result = suspendCancellableCoroutine { cont ->
                // The client implementation is resolved through RalraTia at call time.
                val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                    ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")
                val call = client.createRequest(
                    host, path, cacheMode ?: defaultCacheMode, serviceName, StringTable.ReviewConfig.decodeString("GeppVifexi2Uyiv}Vifexi"), priority, request.encode(), PayloadFormat.PROTOBUF, timeoutMillis, options, tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // A missing body becomes an empty RoomInfoResponse, as in
                            // fetchRoomState.
                            val proto = response.body?.let { RoomInfoResponse.ADAPTER.decode(it) }
                            cont.resume(
                                CachedMessage(
                                    proto ?: RoomInfoResponse(),
                                    response.headers,
                                    response.startTime,
                                    response.endTime
                                )
                            )
                            if (AppFlags.debugEnabled) {
                                AppLogger.info(StringTable.ReviewConfig.decodeString("GeppVifexi"), "${StringTable.ReviewConfig.decodeString("Uyiv}Vifexi viwtsrwi> ")}$proto")
                            }
                        } else {
                            AppLogger.error(StringTable.ReviewConfig.decodeString("GeppVifexi"), "${StringTable.ReviewConfig.decodeString("Uyiv}Vifexi viwtsrwi> ")}$response")
                            // A non-successful response ends the flow with a NetException built
                            // from the same response details.
                            cont.resumeWithException(
                                NetException(
                                    response.statusCode, response.url, response.errorCode, response.errorMessage, response.headers, response.body, response.endTime
                                )
                            )
                        }
                    }
                )
                // Cancelling collection logs a warning and cancels this call too.
                cont.invokeOnCancellation {
                    AppLogger.warn(StringTable.ReviewConfig.decodeString("GeppVifexi"), StringTable.ReviewConfig.decodeString("Uyiv}Vifexi {ew gergipih"))
                    call.cancel()
                }
            }
            // Emits once on success, then the flow completes.
            emit(result)
        }
}
