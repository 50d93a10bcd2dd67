/*
 * Completes a suspended coroutine from an HTTP response, for use as the callback handed to the
 * request client. A successful response is decoded with the PageTitles ADAPTER, wrapped in a
 * CachedMessage and resumed. A failure is logged and passed to CoroutineHelper.reportError as a
 * NetException together with the continuation.
 */
package app.publish

import app.activation.CoroutineHelper
import app.filter.AppFlags
import app.filter.AppLogger
import app.model5.CachedMessage
import app.net3.HttpResponse
import app.strings.StringTable
import com.syradex.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResponseCallbackPageTitles(
    private val continuation: CancellableContinuation<CachedMessage<PageTitles>>
) : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) {
        if (response.isSuccessful()) {
            val message = response.body?.let {
                PageTitles.ADAPTER.decode(it)
            }
            // A null body falls back to a default PageTitles, so the caller always gets a payload;
            // the headers and both timestamps travel with it.
            val cached = CachedMessage(
                message ?: PageTitles(),
                response.headers, response.startTime,
                response.endTime
            )
            // A CancellableContinuation throws if it is resumed twice, so this callback must fire
            // at most once per request.
            continuation.resume(cached)
            // Runs after resume and prints message, which is null when the body was absent.
            if (AppFlags.debugEnabled) {
                AppLogger.info(StringTable.decode("TvmzexiVssq"), StringTable.decode("KixVigsqqirhXmxpiPmwx viwtsrwi> ") + message)
            }
        } else {
            AppLogger.error(StringTable.decode("TvmzexiVssq"), StringTable.decode("KixVigsqqirhXmxpiPmwx viwtsrwi> ") + response)
            CoroutineHelper.reportError(NetException(
                response.statusCode, response.url, response.errorCode,
                response.errorMessage, response.headers, response.body,
                response.endTime), continuation)
        }
    }
}
