/*
 * Wraps two remote calls as cold Flows. When collected, each flow resolves a RequestClient from
 * RalraTia, encodes its request message and starts a request with the effective cache mode. It
 * then suspends until the client's callback either resumes with a CachedMessage holding the
 * decoded body, headers and timing, or hands a NetException to MessageFormatter.failWith. Both
 * methods share the constructor's tag, baseUrl, path and defaultLevel, and emit one value per
 * collection. Cancelling the collector cancels the underlying request job.
 */
package app.freecard

import app.camera.layout.FieldFormatter2.MessageFormatter
import app.net3.PayloadFormat
import app.filter.AppFlags
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor values are passed unchanged to every request both methods start; defaultLevel is
 * used only when a caller passes a null cacheMode.
 */
class RpcFlowSource(
    val tag: String,
    val baseUrl: String,
    val path: String,
    val defaultLevel: CacheMode
) : EventChannelHolder {

    /**
     * Sends an EmptyMessage and yields a FreeCardList. Nothing is sent until the flow is
     * collected, and each new collection starts a new request.
     */
    override fun streamFlow(
        request: EmptyMessage,
        priority: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        label: String?
    ): Flow<CachedMessage<FreeCardList?>?> {
        return flow<CachedMessage<FreeCardList?>?> {
            // Logging and NetLog.record, which registers the tag, method name and adapter pair,
            // run only while the debug flag is set.
            if (AppFlags.debugEnabled) {
                AppLogger.info("JviiGevh", "VitsvxJviiGevhStivexsv viuyiwxih> $request")
                NetLog.record(
                    tag,
                    "JviiGevh2VitsvxJviiGevhStivexsv",
                    EmptyMessage.ADAPTER,
                    FreeCardList.ADAPTER
                )
            }

            // Look up the request client implementation registered with RalraTia
            val service = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")
            // The lookup runs inside the flow body, so it happens on every collection rather than
            // once when the flow is built.
            val client = service as RequestClient
            // Encoding runs before the request starts, so an encoding error reaches the collector
            // before anything is sent.
            val encodedBytes = request.encode()
            // For example, a null cacheMode with defaultLevel set to some mode M sends M, while
            // any non-null cacheMode overrides the default.
            val effectiveCacheMode = cacheMode ?: defaultLevel

            // Bridges the client's callback to suspension: the flow body waits here, and whatever
            // value completes the continuation is emitted by the trailing also block.
            suspendCancellableCoroutine<CachedMessage<FreeCardList?>?> { continuation ->
                val job = client.createRequest(
                    baseUrl,
                    path,
                    effectiveCacheMode,
                    tag,
                    "JviiGevh2VitsvxJviiGevhStivexsv",
                    priority,
                    encodedBytes,
                    PayloadFormat.PROTOBUF, timeout,
                    options,
                    label,
                    { response ->
                        if (response.isSuccess()) {
                            val body = response.body
                            // A missing body decodes to null rather than failing.
                            val decodedMessage = if (body != null) FreeCardList.Companion.ADAPTER.decode(
                                body
                            ) else null
                            // A null decode is replaced with an empty FreeCardList(), so the
                            // message stored in a successful CachedMessage is non-null even though
                            // its type allows null.
                            val cachedResponse = CachedMessage<FreeCardList?>(
                                decodedMessage ?: FreeCardList(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            // The debug log after resume prints decodedMessage, which is still
                            // null when the body was missing, even though the emitted value holds
                            // the empty default.
                            continuation.resume(cachedResponse)
                            if (AppFlags.debugEnabled) {
                                AppLogger.info("JviiGevh", "VitsvxJviiGevhStivexsv viwtsrwi> $decodedMessage")
                            }
                        } else {
                            AppLogger.error("JviiGevh", "VitsvxJviiGevhStivexsv viwtsrwi> $response")
                            // The failure branch never resumes the continuation itself; the
                            // NetException, built from every error field of the response, is
                            // handed to failWith together with the continuation.
                            MessageFormatter.failWith(
                                NetException(
                                    response.statusCode,
                                    response.url,
                                    response.errorCode,
                                    response.errorMessage,
                                    response.headers,
                                    response.body,
                                    response.endTime
                                ),
                                continuation
                            )
                        }
                    }
                )
                // This is registered after createRequest has returned, so job is already assigned
                // when cancellation fires and job.cancel(null) can stop the in-flight request.
                continuation.invokeOnCancellation {
                    AppLogger.warn("JviiGevh", "VitsvxJviiGevhStivexsv {ew gergipih")
                    job.cancel(null)
                }
            }.also { emit(it) }
        }
    }

    /**
     * Follows the same steps as streamFlow, but sends a FreeCardRequest, records a different
     * method name and decodes an EmptyMessage2.
     */
    override fun callFlow(
        request: FreeCardRequest,
        priority: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        label: String?
    ): Flow<CachedMessage<EmptyMessage2?>?> {
        return flow<CachedMessage<EmptyMessage2?>?> {
            if (AppFlags.debugEnabled) {
                AppLogger.info("JviiGevh", "KixJviiGevhMrjs viuyiwxih> $request")
                NetLog.record(
                    tag,
                    "JviiGevh2KixJviiGevhMrjs",
                    FreeCardRequest.ADAPTER,
                    EmptyMessage2.ADAPTER
                )
            }

            // Look up the request client implementation registered with RalraTia
            val service = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")
            val client = service as RequestClient
            val encodedBytes = request.encode()
            // The same fallback rule applies here: a non-null cacheMode overrides defaultLevel.
            val effectiveCacheMode = cacheMode ?: defaultLevel

            suspendCancellableCoroutine<CachedMessage<EmptyMessage2?>?> { continuation ->
                val job = client.createRequest(
                    baseUrl,
                    path,
                    effectiveCacheMode,
                    tag,
                    "JviiGevh2KixJviiGevhMrjs",
                    priority,
                    encodedBytes,
                    PayloadFormat.PROTOBUF, timeout,
                    options,
                    label,
                    { response ->
                        if (response.isSuccess()) {
                            val body = response.body
                            val decodedMessage = if (body != null) EmptyMessage2.Companion.ADAPTER.decode(
                                body
                            ) else null
                            // As in streamFlow, a missing body yields an empty EmptyMessage2()
                            // instead of a null message.
                            val cachedResponse = CachedMessage<EmptyMessage2?>(
                                decodedMessage ?: EmptyMessage2(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            continuation.resume(cachedResponse)
                            if (AppFlags.debugEnabled) {
                                AppLogger.info("JviiGevh", "KixJviiGevhMrjs viwtsrwi> $decodedMessage")
                            }
                        } else {
                            AppLogger.error("JviiGevh", "KixJviiGevhMrjs viwtsrwi> $response")
                            // The continuation is completed on failure only through failWith; this
                            // branch does not resume it directly.
                            MessageFormatter.failWith(
                                NetException(
                                    response.statusCode,
                                    response.url,
                                    response.errorCode,
                                    response.errorMessage,
                                    response.headers,
                                    response.body,
                                    response.endTime
                                ),
                                continuation
                            )
                        }
                    }
                )
                // Cancelling the collector cancels the request job instead of leaving its callback
                // to run for a coroutine that has gone away.
                continuation.invokeOnCancellation {
                    AppLogger.warn("JviiGevh", "KixJviiGevhMrjs {ew gergipih")
                    job.cancel(null)
                }
            }.also { emit(it) }
        }
    }
}
