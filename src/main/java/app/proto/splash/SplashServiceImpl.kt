/*
 * Turns a splash request into a cold Flow. Each collection looks up the registered RequestClient,
 * sends the encoded EmptyMessage to the fixed METHOD with the constructor's URL, key and token,
 * and suspends until the client's callback answers. A successful reply is decoded into a
 * SplashConfig and emitted once, wrapped with its headers and timings. A failed reply is logged
 * and thrown to the collector as NetException. Cancelling the collector cancels the request's job.
 */
package app.proto.splash

import app.coupon.EmptyMessage
import app.filter.AppLogger
import app.model5.CachedMessage
import app.net3.CacheMode
import app.net3.CallOptions
import app.net3.PayloadFormat
import app.rpc.RequestClient
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The splash service's RPC client (RpcFetcher's repository), in the form of the other Wire service
 * clients (RemoteFlowSource): each collection sends one request through the registered
 * [RequestClient] and emits the decoded [SplashConfig] once.
 */
class SplashServiceImpl(
    val baseUrl: String,
    val appKey: String,
    val token: String,
    val defaultOptions: CacheMode,
) : SplashService {

    override fun watchSplash(
        emptyMessage: EmptyMessage,
        i: Int,
        cacheMode: CacheMode?,
        l: Long?,
        callOptions: CallOptions,
        str: String,
    ): Flow<CachedMessage<SplashConfig>> = flow {
        // Bridges the callback API to suspension. If no RequestClient is registered, error()
        // throws IllegalStateException here, and the flow fails before any request is sent.
        val result = suspendCancellableCoroutine<CachedMessage<SplashConfig>> { continuation ->
            val requestClient = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: error(ReviewConfig.decodeString("Riih mqtp ") + RequestClient::class.java.simpleName + ReviewConfig.decodeString(" mrxivjegi"))
            // A null cacheMode falls back to the constructor's defaultOptions.
            val job = requestClient.createRequest(
                appKey, token, cacheMode ?: defaultOptions, baseUrl, METHOD, i,
                emptyMessage.encode(), PayloadFormat.PROTOBUF, l, callOptions, str,
            ) { response ->
                if (response.isSuccessful()) {
                    // An empty body leaves config null and yields a default SplashConfig rather
                    // than an error.
                    val config = response.body?.let { SplashConfig.ADAPTER.decode(it) }
                    continuation.resume(CachedMessage(config ?: SplashConfig(), response.headers, response.startTime, response.endTime))
                } else {
                    AppLogger.error(TAG, "$METHOD: $response")
                    continuation.resumeWithException(
                        NetException(response.code, response.message, response.reason, response.requestId,
                            response.headers, response.body, response.endTime)
                    )
                }
            }
            // Without this hook, cancelling the collector would leave the network job running.
            continuation.invokeOnCancellation { job.cancel() }
        }
        emit(result)
    }

    private companion object {
        const val TAG = "Splash"

        /** The tree names no method for this call: named after the service's own method. */
        const val METHOD = "SplashService.WatchSplash"
    }
}
