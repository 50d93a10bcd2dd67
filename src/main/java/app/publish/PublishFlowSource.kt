/*
 * Sends one encoded request through a RequestClient resolved from RalraTia, suspends until that
 * client's callback delivers a CachedMessage, then emits the message into the caller's
 * FlowCollector. The constructor values for app, tenant, token and default cache mode are shared
 * by every call. When AppFlags.logEnabled is set, the request is logged and its adapters are
 * recorded with NetLog before the client is resolved. Cancelling the suspended caller cancels the
 * pending request job, so nothing is emitted.
 */
package app.publish

import com.syradex.lib.ralratia.RalraTia
import app.net3.PayloadFormat
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.model5.CachedMessage
import app.model5.NetLog
import app.filter.AppFlags
import app.filter.AppLogger
import app.strings.ReviewConfig
import app.utils.FormatUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PublishFlowSource(
    val appId: String,
    val tenantId: String,
    val userToken: String?,
    val defaultOptions: CacheMode,
) {
    suspend fun sendMessageFlow2(
        flowCollector: FlowCollector<CachedMessage>,
        request: RoomCallQuestions,
        callOptions: CacheMode?,
        contentId: Int,
        userId: Long?,
        networkConfig: CallOptions,
        cache: String,
    ) {
        // The callback-based client call is bridged to a suspension here, and the value passed to
        // the callback becomes the response.
        val response = suspendCancellableCoroutine<CachedMessage> { continuation ->
            if (AppFlags.logEnabled) {
                AppLogger.info(
                    ReviewConfig.decodeString("TvmzexiVssq"),
                    ReviewConfig.decodeString("Pmwx[mrivUyiwxmsrKvsyt viuyiwxih> ") + request,
                )
                NetLog.record(
                    appId,
                    ReviewConfig.decodeString("TvmzexiVssq2Pmwx[mrivUyiwxmsrKvsyt"),
                    RoomCallQuestions.ADAPTER,
                    QuestionGroupList.ADAPTER,
                )
            }
            // With no RequestClient registered, the IllegalStateException is thrown inside the
            // suspend block and reaches the caller of sendMessageFlow2 without emitting.
            val service = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException(
                    FormatUtil.appendAround("Riih mqtp ", StringBuilder(), RequestClient::class.java, " mrxivjegi")
                        .toString()
                )
            // Decodes the shifted request method name.
            val methodChars = CharArray(34)
            // Each character code from 33 to 127 is moved back by 37 and wrapped into the 94-wide
            // printable range starting at 33; any other code is copied unchanged.
            for (index in 0 until 34) {
                var code = "TvmzexiVssq2Pmwx[mrivUyiwxmsrKvsyt"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                methodChars[index] = code.toChar()
            }
            // A null callOptions falls back to defaultOptions, and the request body is the
            // protobuf encoding of the request.
            val requestJob = service.createRequest(
                tenantId,
                userToken,
                callOptions ?: defaultOptions,
                appId,
                String(methodChars),
                contentId,
                request.encode(),
                PayloadFormat.PROTOBUF, userId,
                networkConfig,
                cache,
                { continuation.resume(it) },
            )
            // The request job is cancelled only if the coroutine is cancelled before the callback
            // resumes it.
            continuation.invokeOnCancellation { requestJob.cancel() }
        }
        // The emit runs after resumption, so the collector sees exactly the single response.
        flowCollector.emit(response)
    }
}
