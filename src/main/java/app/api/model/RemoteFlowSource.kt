/*
 * Exposes three remote calls as cold Kotlin flows. Each flow sends one protobuf-encoded request
 * through a RequestClient looked up from RalraTia and emits a single CachedMessage. Every fetch
 * method takes the same path: optional debug logging and NetLog registration, then encoding the
 * request and passing a callback to createRequest, then suspending until that callback resumes
 * with a decoded reply or a NetException. All calls share the constructor's appKey, token, baseUrl
 * and defaultOptions. Cancelling the collector cancels the job returned by createRequest.
 */
package app.api.model

import app.coupon.EmptyMessage as EmptyRedirect
import app.net3.PayloadFormat
import app.coupon.EmptyMessage as EmptyResponse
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 远程接口实现
 *
 * @param baseUrl 远程 url
 * @param token 获取的令牌
 * @param defaultOptions 网络请求选项
 */
class RemoteFlowSource(
    val baseUrl: String,
    val appKey: String,
    val token: String,
    val defaultOptions: CacheMode,

    ) : RedirectService {

    /**
     * Nothing runs until the returned flow is collected, and each collection issues a fresh
     * request. The flow emits exactly one value and completes, or fails with the exception raised
     * in the callback.
     */
    override fun fetchScene(
        request: ActivityRedirectRequest,
        taskId: Int,
        options: CacheMode?,
        priority: Long?,
        connectionOptions: CallOptions,
        diagTag: String
    ) = flow {
        // Bridges the callback-style createRequest into a suspend point. The coroutine stays
        // suspended until the callback calls resume or resumeWithException.
        val flowResult = suspendCancellableCoroutine<CachedMessage<ActivityRedirectList>> { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(
                    ReviewConfig.decode("Egxmzmx}"),
                    ReviewConfig.decode("PmwxEgxmzmx}Vihmvigx viuyiwxih> ") + request
                )
                // Registers the base URL, a method label and both message adapters with NetLog.
                // Like the log line above it, this happens only when debug output is enabled.
                NetLog.record(
                    baseUrl,
                    ReviewConfig.decode("Egxmzmx}2PmwxEgxmzmx}Vihmvigx"),
                    ActivityRedirectRequest.ADAPTER,
                    ActivityRedirectList.ADAPTER

                )
            }
            // The client is resolved on every call rather than held in a field. If none is
            // registered, the IllegalStateException escapes the suspend block and reaches the
            // flow's collector.
            val requestClient = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            // An explicit options argument wins, and null falls back to the defaultOptions given
            // at construction. The method path comes from the local unscramble function, while the
            // log labels go through ReviewConfig.decode.
            val coroutineJob =
                requestClient.createRequest(
                    appKey,
                    token,
                    options ?: defaultOptions,
                    baseUrl,
                    unscramble("Egxmzmx}2PmwxEgxmzmx}Vihmvigx"),
                    taskId,
                    request.encode(),
                    PayloadFormat.PROTOBUF,
                    priority,
                    connectionOptions,
                    diagTag
                ) { netResponse ->
                    if (netResponse.isSuccessful()) {
                        val body = netResponse.body

                        // A null body does not fail the call. It yields null here and an empty
                        // ActivityRedirectList below, so the payload alone does not distinguish a
                        // missing body from an empty reply.
                        val parsedBody = body?.let { ActivityRedirectList.ADAPTER.decode(it) }
                        // Wraps the payload with the response headers and the start and end times,
                        // so callers receive timing and header data alongside the message.
                        val cachedResponse = CachedMessage(
                            parsedBody ?: ActivityRedirectList(),
                            netResponse.headers,
                            netResponse.startTime,
                            netResponse.endTime,
                        )
                        // The result is handed to the waiting coroutine before the debug log below
                        // runs.
                        continuation.resume(cachedResponse)
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(
                                ReviewConfig.decode("Egxmzmx}"),
                                ReviewConfig.decode("PmwxEgxmzmx}Vihmvigx viwtsrwi> ") + parsedBody
                            )
                        }

                    } else {
                        AppLogger.error(
                            ReviewConfig.decode("Egxmzmx}"),
                            ReviewConfig.decode("PmwxEgxmzmx}Vihmvigx viwtsrwi> ") + netResponse
                        )
                        // Every unsuccessful response becomes a NetException carrying the status
                        // code, message, reason, request id, headers, raw body and end time. The
                        // collector sees it as the flow's failure.
                        continuation.resumeWithException(
                            NetException(
                                netResponse.code,
                                netResponse.message,
                                netResponse.reason,
                                netResponse.requestId,
                                netResponse.headers,
                                netResponse.body,
                                netResponse.endTime
                            )
                        )
                    }
                }
            // Registered after createRequest returns, so it has the job to cancel. If the
            // collector is cancelled while waiting, the in-flight request is cancelled and a later
            // resume from the callback is discarded.
            continuation.invokeOnCancellation {
                AppLogger.warn(
                    ReviewConfig.decode("Egxmzmx}"),
                    ReviewConfig.decode("PmwxEgxmzmx}Vihmvigx {ew gergipih")
                )
                coroutineJob.cancel()
            }
        }
        // Emits the single CachedMessage, and the flow then completes because the block ends here.
        emit(flowResult)
    }

    /**
     * Same request, decode and cancellation sequence as fetchScene, but sends an EmptyResponse
     * message and decodes the reply as RedirectAction.
     */
    override fun fetchRedirect(
        request: EmptyResponse,
        taskId: Int,
        options: CacheMode?,
        priority: Long?,
        connectionOptions: CallOptions,
        diagTag: String
    ) = flow {
        val flowResult = suspendCancellableCoroutine<CachedMessage<RedirectAction>> { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(
                    ReviewConfig.decode("Egxmzmx}"),
                    ReviewConfig.decode("KixLsqiTekiTPEgxmsr viuyiwxih> ") + request
                )
                NetLog.record(
                    baseUrl,
                    ReviewConfig.decode("Egxmzmx}2KixLsqiTekiTPEgxmsr"),
                    EmptyResponse.ADAPTER,
                    RedirectAction.ADAPTER
                )
            }
            val requestClient = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val coroutineJob =
                requestClient.createRequest(
                    appKey,
                    token,
                    options ?: defaultOptions,
                    baseUrl,
                    unscramble("Egxmzmx}2KixLsqiTekiTPEgxmsr"),
                    taskId,
                    request.encode(),
                    PayloadFormat.PROTOBUF,
                    priority,
                    connectionOptions,
                    diagTag
                ) { netResponse ->
                    if (netResponse.isSuccessful()) {
                        val body = netResponse.body
                        // As in fetchScene, a missing body falls back to a default RedirectAction
                        // instead of an error.
                        val parsedBody = body?.let { RedirectAction.ADAPTER.decode(it) }
                        val cachedResponse = CachedMessage(
                            parsedBody ?: RedirectAction(),
                            netResponse.headers,
                            netResponse.startTime,
                            netResponse.endTime,
                        )
                        continuation.resume(cachedResponse)
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(
                                ReviewConfig.decode("Egxmzmx}"),
                                ReviewConfig.decode("KixLsqiTekiTPEgxmsr viwtsrwi> ") + parsedBody
                            )
                        }

                    } else {
                        AppLogger.error(
                            ReviewConfig.decode("Egxmzmx}"),
                            ReviewConfig.decode("KixLsqiTekiTPEgxmsr viwtsrwi> ") + netResponse
                        )
                        // Mirrors fetchScene: every response field is copied into the NetException
                        // seen by the collector.
                        continuation.resumeWithException(
                            NetException(
                                netResponse.code,
                                netResponse.message,
                                netResponse.reason,
                                netResponse.requestId,
                                netResponse.headers,
                                netResponse.body,
                                netResponse.endTime
                            )
                        )
                    }
                }
            continuation.invokeOnCancellation {
                AppLogger.warn(
                    ReviewConfig.decode("Egxmzmx}"),
                    ReviewConfig.decode("KixLsqiTekiTPEgxmsr {ew gergipih")
                )
                coroutineJob.cancel()
            }
        }
        emit(flowResult)
    }

    /**
     * Third variant of the same sequence. It sends an EmptyRedirect request, which is the same
     * EmptyMessage type imported under another alias, and decodes the reply as LpfrAct.
     */
    override fun fetchConfig(
        request: EmptyRedirect,
        taskId: Int,
        options: CacheMode?,
        priority: Long?,
        connectionOptions: CallOptions,
        diagTag: String
    ) = flow {
        val flowResult = suspendCancellableCoroutine<CachedMessage<LpfrAct>> { continuation ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(
                    ReviewConfig.decode("Egxmzmx}"),
                    ReviewConfig.decode("VijviwlPs{TvmgiJmvwxGlevki viuyiwxih> ") + request
                )
                NetLog.record(
                    baseUrl,
                    ReviewConfig.decode("Egxmzmx}2VijviwlPs{TvmgiJmvwxGlevki"),
                    EmptyRedirect.ADAPTER,
                    LpfrAct.ADAPTER
                )
            }
            val requestClient = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val coroutineJob =
                requestClient.createRequest(
                    appKey,
                    token,
                    options ?: defaultOptions,
                    baseUrl,
                    unscramble("Egxmzmx}2VijviwlPs{TvmgiJmvwxGlevki"),
                    taskId,
                    request.encode(),
                    PayloadFormat.PROTOBUF,
                    priority,
                    connectionOptions,
                    diagTag
                ) { netResponse ->
                    if (netResponse.isSuccessful()) {
                        val body = netResponse.body
                        // A null body maps to a default LpfrAct rather than a failure.
                        val parsedBody = body?.let { LpfrAct.ADAPTER.decode(it) }
                        val cachedResponse = CachedMessage(
                            parsedBody ?: LpfrAct(),
                            netResponse.headers,
                            netResponse.startTime,
                            netResponse.endTime,
                        )
                        continuation.resume(cachedResponse)
                        if (AppFlags.debugEnabled) {
                            AppLogger.info(
                                ReviewConfig.decode("Egxmzmx}"),
                                ReviewConfig.decode("VijviwlPs{TvmgiJmvwxGlevki viwtsrwi> ") + parsedBody
                            )
                        }

                    } else {
                        AppLogger.error(
                            ReviewConfig.decode("Egxmzmx}"),
                            ReviewConfig.decode("VijviwlPs{TvmgiJmvwxGlevki viwtsrwi> ") + netResponse
                        )
                        continuation.resumeWithException(
                            NetException(
                                netResponse.code,
                                netResponse.message,
                                netResponse.reason,
                                netResponse.requestId,
                                netResponse.headers,
                                netResponse.body,
                                netResponse.endTime
                            )
                        )
                    }
                }
            continuation.invokeOnCancellation {
                AppLogger.warn(
                    ReviewConfig.decode("Egxmzmx}"),
                    ReviewConfig.decode("VijviwlPs{TvmgiJmvwxGlevki {ew gergipih")
                )
                coroutineJob.cancel()
            }
        }
        // Reached only on success. A NetException from the callback is thrown by the suspension
        // above, before this line.
        emit(flowResult)
    }
}

/** Undoes the fixed shift over printable ASCII that is applied to scrambled literals. */
private fun unscramble(encoded: String): String {
    // The output has the same length as the input, and each character maps independently of the
    // others.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 through 127 are shifted. Any other character, such as a space or a
        // non-ASCII letter, is copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            // Subtracting 37 and wrapping modulo 94 rotates the code within a 94-wide band that
            // starts at 33. For code 100: 100 - 37 = 63, 63 % 94 = 63, and adding 33 gives 96.
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so low codes need this correction. Code
            // 40 becomes 3 and ends at 36, but code 33 becomes -4, which is corrected to 90 and
            // ends at 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        // Shifted codes always land between 33 and 126, so the conversion yields a printable ASCII
        // character.
        chars[i] = code.toChar()
    }
    return String(chars)
}
