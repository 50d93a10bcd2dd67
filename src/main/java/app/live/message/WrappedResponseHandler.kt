/*
 * Response callback for a request whose reply type is EmptyMessage3. A success resumes the
 * continuation with a CachedMessage holding the decoded body, or a default EmptyMessage3 when
 * there is none, plus headers and timings. A failure builds a NetException from the response and
 * hands it, with the continuation, to MessageFormatter.resumeWithError.
 */
package app.live.message

import app.camera.layout.MessageFormatter
import app.filter.AppFlags
import app.filter.AppLogger
import app.model5.CachedMessage
import app.net3.HttpResponse
import app.strings.StringTable
import com.syradex.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WrappedResponseHandler(
    val continuation: CancellableContinuation<CachedMessage<EmptyMessage3>>
) : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) {
        if (response.isSuccessful) {
            // Null stays null when the response has no body, and the resume below then falls back
            // to EmptyMessage3().
            val decoded = response.body?.let { EmptyMessage3.ADAPTER.decode(it) }
            continuation.resume(CachedMessage(
                decoded ?: EmptyMessage3(),
                response.headers,
                response.startTime,
                response.endTime
            ))
            // This logs the decoded value, which may be null, rather than the default that was
            // actually resumed.
            if (AppFlags.debugEnabled) AppLogger.info(StringTable.decode("PmziGsvi"), StringTable.decode("W{mxglPmziXsspfs|ZmwmfpiIrxv} viwtsrwi> ") + decoded)
        } else {
            // The error path logs unconditionally, with the full response appended to the message.
            AppLogger.error(StringTable.decode("PmziGsvi"), StringTable.decode("W{mxglPmziXsspfs|ZmwmfpiIrxv} viwtsrwi> ") + response)
            MessageFormatter.resumeWithError(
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
}
