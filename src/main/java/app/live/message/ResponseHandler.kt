/*
 * Completion callback for the RoomRewards request. A successful HttpResponse is decoded and
 * wrapped, together with its headers and timing, into a CachedMessage. A failed one becomes a
 * NetException, which is handed with the continuation to MessageFormatter.resumeWithError.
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

internal class ResponseHandler(
    val continuation: CancellableContinuation<CachedMessage<RoomRewards>>
) : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) {
        if (response.isSuccessful) {
            // A missing body gives null here, and the resume below substitutes a default
            // RoomRewards, so a success always carries a message.
            val decoded = response.body?.let { RoomRewards.ADAPTER.decode(it) }
            // The continuation is resumed before the debug log line runs. startTime and endTime
            // are copied straight from the response.
            continuation.resume(CachedMessage(
                decoded ?: RoomRewards(),
                response.headers,
                response.startTime,
                response.endTime
            ))
            if (AppFlags.debugEnabled) AppLogger.info(StringTable.decode("PmziGsvi"), StringTable.decode("KixPmziWmhifevYwi viwtsrwi> ") + decoded)
        } else {
            AppLogger.error(StringTable.decode("PmziGsvi"), StringTable.decode("KixPmziWmhifevYwi viwtsrwi> ") + response)
            // All failure details, including status, URL, headers and the raw body, go into the
            // NetException. The error log line above runs whether or not debugEnabled is set.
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
