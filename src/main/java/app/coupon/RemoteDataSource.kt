/*
 * Wraps three remote calls as cold Kotlin flows. Each one encodes a request message and sends it
 * through a RequestClient that is resolved from RalraTia when the flow is collected. It then emits
 * one CachedMessage that holds the decoded reply along with the response headers and start and end
 * times. suspendCancellableCoroutine bridges the callback-based request into a suspending result,
 * so a collector waits for a single response, and cancelling the collector cancels the call. All
 * three methods share the constructor's appId, serviceName, methodName and default CacheMode, and
 * decodeRestUrl turns a fixed string into one of the request arguments.
 */
package app.coupon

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
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/** Rotates every printable ASCII character (33..127) back by 37 places within the 94-character range. */
private fun decodeRestUrl(encoded: String): String {
    // The output array has the same length as the input, so characters map one to one. Characters
    // outside the handled range are copied unchanged; for example, a space (32) stays a space.
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // Kotlin's % keeps the sign of the dividend, so codes below 37 leave a negative
            // remainder that must be raised by 94. Code 33 becomes -4, stays -4 after % 94, is
            // raised to 90 and ends as 123. Code 40 becomes 3 and ends as 36.
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}

/**
 * Holds the settings that every call reuses. The retryPolicy stored here is only a fallback for
 * calls that pass a null retryPolicy.
 */
class RemoteDataSource(
    private val appId: String,
    private val serviceName: String,
    private val methodName: String?,
    private val retryPolicy: CacheMode,
) : StreamingService {
    /**
     * Because the flow is cold, each collection sends a new request. The flow completes after its
     * single emit, or fails with whatever error ends the wait.
     */
    override fun streamEvents(
        request: EmptyMessage,
        limit: Int,
        retryPolicy: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        tag: String
    ): Flow<CachedMessage<CouponDetailList>> = flow {
        // Suspends until the request callback resumes the continuation, which turns the one-shot
        // callback into the value emitted below.
        val response = suspendCancellableCoroutine { continuation ->
            if (AppFlags.debugEnabled) {
                // Request logging and NetLog registration of the request and reply adapters run
                // only when debug is enabled, and they happen before the client is looked up.
                AppLogger.info(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsr viuyiwxih> ") + request)
                NetLog.record(
                    appId,
                    ReviewConfig.decode("Gsytsr2KixYwivGsytsr"),
                    EmptyMessage.Companion.ADAPTER,
                    CouponDetailList.Companion.ADAPTER
                )
            }
            // The client is looked up on every collection rather than stored. If none is
            // available, the flow fails with IllegalStateException and no request is created.
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            if (client == null) {
                throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            }
            // A non-null retryPolicy argument takes precedence over the constructor default. The
            // request is encoded to bytes and sent as protobuf, and limit, timeout, options and
            // tag are passed through unchanged.
            val call = client.createRequest(
                serviceName,
                methodName,
                retryPolicy ?: this@RemoteDataSource.retryPolicy,
                appId,
                decodeRestUrl("Gsytsr2KixYwivGsytsr"),
                limit,
                request.encode(),
                PayloadFormat.PROTOBUF, timeout,
                options,
                tag,
            ) {
                when {
                    it.isSuccessful() -> {
                        // A successful response with a null body is not treated as an error. It
                        // yields a default-constructed CouponDetailList, so collectors still
                        // receive a non-null message.
                        val decoded = it.body?.let { bodyBytes ->
                            CouponDetailList.ADAPTER.decode(bodyBytes)
                        }
                        val msg = decoded ?: CouponDetailList()
                        // The continuation is resumed before the debug log runs, so the log line
                        // is written after the result has been handed back. The log prints the raw
                        // decoded value.
                        continuation.resume(
                            CachedMessage(
                                msg,
                                it.headers,
                                it.startTime,
                                it.endTime
                            )
                        )
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsr viwtsrwi> ") + decoded)
                        }
                    }

                    else -> {
                        // An unsuccessful response is logged at error level whatever the debug
                        // flag says. Its status, URL, error code and message, headers, body and
                        // end time are packed into a NetException, which is passed with the
                        // continuation to MessageFormatter.failWith.
                        AppLogger.error(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsr viwtsrwi> ") + it)
                        MessageFormatter.failWith(
                            NetException(
                                it.statusCode,
                                it.url,
                                it.errorCode,
                                it.errorMessage,
                                it.headers,
                                it.body,
                                it.endTime
                            ), continuation
                        )
                    }
                }
            }
            // If the collector is cancelled while the request is pending, a warning is logged and
            // the call object returned by createRequest is cancelled.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsr {ew gergipih"))
                call.cancel()
            }

        }
        // Emits the single CachedMessage produced by the callback.
        emit(response)
    }

    /**
     * Follows the same sequence as streamEvents, but sends an EmptyReply and decodes a
     * CouponSummary, with its own fixed argument string and log labels.
     */
    override fun streamMetrics(
        request: EmptyReply,
        limit: Int,
        retryPolicy: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        tag: String
    ): Flow<CachedMessage<CouponSummary>> = flow {
        // Waits for the one callback result, just as streamEvents does.
        val response = suspendCancellableCoroutine { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsrMrFek viuyiwxih> ") + request)
                NetLog.record(
                    appId,
                    ReviewConfig.decode("Gsytsr2KixYwivGsytsrMrFek"),
                    EmptyReply.Companion.ADAPTER,
                    CouponSummary.Companion.ADAPTER
                )
            }
            // Resolves the client per collection and fails before sending if none is found.
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            if (client == null) {
                throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            }
            // The per-call retryPolicy again falls back to the constructor value, and the argument
            // string passes through decodeRestUrl.
            val call = client.createRequest(
                serviceName,
                methodName,
                retryPolicy ?: this@RemoteDataSource.retryPolicy,
                appId,
                decodeRestUrl("Gsytsr2KixYwivGsytsrMrFek"),
                limit,
                request.encode(),
                PayloadFormat.PROTOBUF, timeout,
                options,
                tag,
            ) {
                when {
                    it.isSuccessful() -> {
                        // An absent body gives a default CouponSummary instead of a failure.
                        val decoded = it.body?.let { bodyBytes ->
                            CouponSummary.ADAPTER.decode(bodyBytes)
                        }
                        val msg = decoded ?: CouponSummary()
                        continuation.resume(
                            CachedMessage(
                                msg,
                                it.headers,
                                it.startTime,
                                it.endTime
                            )
                        )
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsrMrFek viwtsrwi> ") + decoded)
                        }
                    }

                    else -> {
                        // The failure path is the same as in streamEvents: an error log, then a
                        // NetException passed to MessageFormatter.failWith with the continuation.
                        AppLogger.error(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsrMrFek viwtsrwi> ") + it)
                        MessageFormatter.failWith(
                            NetException(
                                it.statusCode,
                                it.url,
                                it.errorCode,
                                it.errorMessage,
                                it.headers,
                                it.body,
                                it.endTime
                            ), continuation
                        )
                    }
                }
            }
            // Cancelling the collector cancels the pending call.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixYwivGsytsrMrFek {ew gergipih"))
                call.cancel()
            }

        }
        emit(response)
    }

    /**
     * Same flow as streamEvents, but it sends an EmptyMessage and decodes a
     * CouponDetailResponse.
     */
    override fun streamTraces(
        request: EmptyMessage,
        limit: Int,
        retryPolicy: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        tag: String
    ): Flow<CachedMessage<CouponDetailResponse>> = flow {
        // Suspends for the single CouponDetailResponse callback.
        val response = suspendCancellableCoroutine { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixSfxemrefpiGsytsr viuyiwxih> ") + request)
                NetLog.record(
                    appId,
                    ReviewConfig.decode("Gsytsr2KixSfxemrefpiGsytsr"),
                    EmptyMessage.Companion.ADAPTER,
                    CouponDetailResponse.Companion.ADAPTER
                )
            }
            // Resolved on each collection; a missing client ends the flow with
            // IllegalStateException.
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            if (client == null) {
                throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            }
            val call = client.createRequest(
                serviceName,
                methodName,
                retryPolicy ?: this@RemoteDataSource.retryPolicy,
                appId,
                decodeRestUrl("Gsytsr2KixSfxemrefpiGsytsr"),
                limit,
                request.encode(),
                PayloadFormat.PROTOBUF, timeout,
                options,
                tag,
            ) {
                when {
                    it.isSuccessful() -> {
                        // A null body becomes a default CouponDetailResponse, so only unsuccessful
                        // responses fail the flow.
                        val decoded = it.body?.let { bodyBytes ->
                            CouponDetailResponse.ADAPTER.decode(bodyBytes)
                        }
                        val msg = decoded ?: CouponDetailResponse()
                        continuation.resume(
                            CachedMessage(
                                msg,
                                it.headers,
                                it.startTime,
                                it.endTime
                            )
                        )
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixSfxemrefpiGsytsr viwtsrwi> ") + decoded)
                        }
                    }

                    else -> {
                        // Unsuccessful responses are always logged and turned into a NetException
                        // carrying every error field of the response.
                        AppLogger.error(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixSfxemrefpiGsytsr viwtsrwi> ") + it)
                        MessageFormatter.failWith(
                            NetException(
                                it.statusCode,
                                it.url,
                                it.errorCode,
                                it.errorMessage,
                                it.headers,
                                it.body,
                                it.endTime
                            ), continuation
                        )
                    }
                }
            }
            // Cancelling the collector while waiting cancels the pending call.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decode("Gsytsr"), ReviewConfig.decode("KixSfxemrefpiGsytsr {ew gergipih"))
                call.cancel()
            }

        }
        // Emits the result once, and the flow then completes.
        emit(response)
    }
}
