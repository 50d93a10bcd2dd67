/*
 * Exposes one RPC as a cold Flow that sends an encoded request and emits a single decoded result.
 * On collection it resolves a RequestClient and creates a call with the repository's app identity.
 * It uses the per-call environment when one is given and the constructor's otherwise, then
 * suspends until the client's callback resumes it. A successful response becomes a banner wrapped
 * with headers and timing, while a failure resumes with a NetException carrying the response
 * details. Cancelling the collecting coroutine cancels the underlying call.
 */
package app.banner

import app.filter.AppFlags
import app.net3.PayloadFormat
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
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class MallInfoRepository(
    val appId: String,
    val appKey: String,
    val appVersion: String,
    val environment: CacheMode
) : MallInfoService {

    /**
     * Each collection of the returned flow performs a fresh request, and nothing is cached here.
     */
    override fun getMallInfo(
        request: GetMallInfoRequest,
        traceId: Int,
        environment: CacheMode?,
        expiry: Long?,
        sdkPlatform: CallOptions,
        language: String
    ): Flow<CachedMessage<FloatingBanner>> = flow {
        // Bridges the callback API into a suspension. The continuation is resumed once, by
        // whichever branch of the callback runs.
        val response = suspendCancellableCoroutine<CachedMessage<FloatingBanner>> { continuation ->
            if(AppFlags.debugEnabled){
                AppLogger.info(ReviewConfig.decode("Qepp"), ReviewConfig.decode("KixQeppMrjs viuyiwxih> ") + request)
                NetLog.record(appId, ReviewConfig.decode("Qepp2KixQeppMrjs"), GetMallInfoRequest.ADAPTER, FloatingBanner.ADAPTER)
            }
            // If no RequestClient resolves, the exception is thrown inside the block and reaches
            // the flow collector.
            val mallInfoServiceClient =  RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")

            // Shifts each printable character back within the 33..126 range to get the method name
            val methodName = String(CharArray(16) { index ->
                val code = "Qepp2KixQeppMrjs"[index].code
                // Uses the same shift as the request's newBuilder; the length of 16 matches the
                // source text, so every character is mapped.
                if (code in 33..127) ((code - 37).mod(94) + 33).toChar() else code.toChar()
            })

            // The request is serialized with its own ADAPTER through encode(), and a null
            // environment argument falls back to the repository's one.
            val currentCall = mallInfoServiceClient.createRequest(
                appKey,
                appVersion,
                environment ?: this@MallInfoRepository.environment,
                appId,
                methodName,
                traceId,
                request.encode(),
                PayloadFormat.PROTOBUF, expiry,
                sdkPlatform,
                language,
                { response ->
                    if (response.isSuccessful()) {
                        // A missing body yields null, which becomes a FloatingBanner with default
                        // fields, so success never emits null.
                        val message = response.body?.let {
                            FloatingBanner.ADAPTER.decode(it)
                        }
                        continuation.resume(
                            CachedMessage(
                                message ?: FloatingBanner(),
                                response.headers, response.startTime, response.endTime
                            )
                        )
                        // Logged after resuming, and the logged message may be null when there was
                        // no body.
                        if(AppFlags.debugEnabled)
                        AppLogger.info(ReviewConfig.decode("Qepp"), ReviewConfig.decode("KixQeppMrjs viwtsrwi> ") + message)
                    } else {
                        AppLogger.error(ReviewConfig.decode("Qepp"), ReviewConfig.decode("KixQeppMrjs viwtsrwi> ") + response)
                        // Failure is thrown into the suspended flow, so collectors receive an
                        // exception rather than an emitted value.
                        continuation.resumeWithException(
                            NetException(
                                response.statusCode,
                                response.url,
                                response.errorCode,
                                response.errorMessage,
                                response.headers,
                                response.body,
                                response.endTime
                            )
                        )
                    }
                }
            )
            // Registered after the call exists so that cancellation can stop it; a warning is
            // logged before the call is cancelled.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decode("Qepp"), ReviewConfig.decode("KixQeppMrjs {ew gergipih"))
                currentCall.cancel()
            }
        }

        // Emits exactly once, after which the flow completes.
        emit(response)
    }
}
