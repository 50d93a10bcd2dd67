/*
 * Encodes a request, sends it through a RequestClient looked up at call time, and exposes the
 * reply as a Flow that emits one value. Both methods follow the same path: optional debug logging
 * and NetLog registration, client lookup, encoding, then suspending until the client's callback
 * resumes with a CachedMessage or an exception. Every request receives the constructor values key,
 * deviceId and sessionToken unchanged. defaultOptions applies whenever a caller passes no cache
 * mode. Because each body runs inside flow {}, nothing is sent until the Flow is collected, and
 * each collection sends a new request.
 */
package app.proto

import app.coupon.EmptyMessage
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
import proto.PublishItem as ItemBundle
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Implements AnimationValue and holds the identity values passed to createRequest on every call,
 * so all requests from one instance share them.
 */
class PublishSource(
    val key: String,
    val deviceId: String,
    val sessionToken: String,
    val defaultOptions: CacheMode
) : AnimationValue {

     /**
      * Sends an EmptyMessage and emits one CachedMessage<RoomBundle>, or fails the Flow with
      * NetException when the client reports a non-successful response.
      */
     override fun publishResponses(
        request: EmptyMessage,
        method: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?
    ): Flow<CachedMessage<RoomBundle>> = flow {
        // Logging and NetLog registration run only when the debug flag is set, and happen before
        // any network work.
        if (AppFlags.debugEnabled) {
            AppLogger.info(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("Pmwx viuyiwxih> ") + request)
            NetLog.record(key, ReviewConfig.decodeString("Viwsyvgi2Pmwx"), EmptyMessage.ADAPTER, RoomBundle.ADAPTER)
        }

        val client = run {
            // The client is resolved on each collection rather than stored. A null result fails
            // the Flow with IllegalStateException before anything is encoded or sent.
            val resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")

            resolveInstance
        }

        // Serialize the request message
        val requestBytes = request.encode()
        // Example: a null cacheMode sends defaultOptions, while a non-null one overrides it for
        // this call only.
        val options = cacheMode ?: defaultOptions
        val callDesc = ReviewConfig.decodeString("Viwsyvgi2Pmwx" )
        // Suspends the collector until the callback below calls resume or resumeWithException. The
        // value passed to resume becomes rawResponse.
        val rawResponse = suspendCancellableCoroutine<CachedMessage<RoomBundle>> { continuation ->
            val job = client.createRequest(
                deviceId,
                sessionToken,
                options,
                key,
                callDesc,
                method,
                requestBytes,
                PayloadFormat.PROTOBUF, timeout,
                callOptions,
                tag,
                { response ->
                if (response.isSuccessful()) {
                    // When a successful response has a null body, decoding is skipped and an empty
                    // RoomBundle() is wrapped with the response headers and start and end times.
                    val resultBuilder = response.body?.let { RoomBundle.ADAPTER.decode(it) }
                    continuation.resume(
                        CachedMessage(
                            resultBuilder ?: RoomBundle(),
                            response.headers,
                            response.startTime,
                            response.endTime
                        )
                    )

                    // Runs after resume, so it logs null for an empty body even though an empty
                    // bundle was emitted.
                    if (AppFlags.debugEnabled) {
                        AppLogger.info(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("Pmwx viwtsrwi> ") + resultBuilder)
                    }
                } else {
                    AppLogger.error(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("Pmwx viwtsrwi> ") + response)
                    // Copies the status, error fields, headers and raw body into the exception,
                    // with endTime as fullTime, so a collector's catch can inspect the failure.
                    continuation.resumeWithException(
                        NetException(
                            statusCode = response.statusCode,
                            url = response.url,
                            errorCode = response.errorCode,
                            errorMessage = response.errorMessage,
                            headers = response.headers,
                            errorBody = response.body,
                            fullTime = response.endTime
                        )
                    )
                }
            })

            // If the collecting coroutine is cancelled while waiting, a warning is logged and the
            // job returned by createRequest is cancelled.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("Pmwx {ew gergipih"))
                job.cancel()
            }
        }

        // The single emission; the Flow completes right after it.
        emit(rawResponse)
    }

     /**
      * Follows the same steps as publishResponses, but sends a VersionInfo request and decodes the
      * reply as ItemBundle.
      */
     override fun publishItems(
        request: VersionInfo,
        method: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?
    ): Flow<CachedMessage<ItemBundle>> = flow {
        if (AppFlags.debugEnabled) {
            AppLogger.info(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("JixglEppViwsyvgi viuyiwxih> ") + request)
            NetLog.record(key, ReviewConfig.decodeString("Viwsyvgi2JixglEppViwsyvgi"), VersionInfo.ADAPTER, ItemBundle.ADAPTER)
        }

        val client = run {
            val resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp " + RequestClient::class.java + " mrxivjegi")

            resolveInstance
        }

        // Serialize the request message
        val requestBytes = request.encode()
        // Example: a null cacheMode falls back to defaultOptions, as in publishResponses.
        val options = cacheMode ?: defaultOptions
        val callDesc = ReviewConfig.decodeString("Viwsyvgi2JixglEppViwsyvgi" )
        val rawResponse = suspendCancellableCoroutine<CachedMessage<ItemBundle>> { continuation ->
            val job = client.createRequest(
                deviceId,
                sessionToken,
                options,
                key,
                callDesc,
                method,
                requestBytes,
                PayloadFormat.PROTOBUF, timeout,
                callOptions,
                tag,
                { response ->
                if (response.isSuccessful()) {
                    // A null body on success yields an empty ItemBundle() instead of a decode.
                    val resultBuilder = response.body?.let { ItemBundle.ADAPTER.decode(it) }
                    continuation.resume(
                        CachedMessage(
                            resultBuilder ?: ItemBundle(),
                            response.headers,
                            response.startTime,
                            response.endTime
                        )
                    )

                    if (AppFlags.debugEnabled) {
                        AppLogger.info(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("JixglEppViwsyvgi viwtsrwi> ") + resultBuilder)
                    }
                } else {
                    AppLogger.error(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("JixglEppViwsyvgi viwtsrwi> ") + response)
                    // Non-successful responses end the Flow with NetException instead of emitting.
                    continuation.resumeWithException(
                        NetException(
                            statusCode = response.statusCode,
                            url = response.url,
                            errorCode = response.errorCode,
                            errorMessage = response.errorMessage,
                            headers = response.headers,
                            errorBody = response.body,
                            fullTime = response.endTime
                        )
                    )
                }
            })

            // Cancelling the collector cancels the client job, after logging a warning.
            continuation.invokeOnCancellation {
                AppLogger.warn(ReviewConfig.decodeString("Viwsyvgi"), ReviewConfig.decodeString("JixglEppViwsyvgi {ew gergipih"))
                job.cancel()
            }
        }

        // Emits the one result, after which the Flow completes.
        emit(rawResponse)
    }
}
