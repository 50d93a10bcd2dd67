/*
 * Issues one protobuf request through a RequestClient looked up from RalraTia and suspends until
 * ResponseCallbackPageTitles resumes the continuation. The single resulting CachedMessage is then
 * emitted to the collector. If the coroutine is cancelled first, the call returned by
 * createRequest is cancelled via CancelOnErrorPageTitles, which logs a warning. Tenant, token, app
 * id and default options all come from the PublishFlowSource receiver.
 */
package app.publish

import app.filter.AppFlags
import app.net3.PayloadFormat
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.strings.StringTable
import com.syradex.lib.ralratia.RalraTia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// Sends the request through the RequestClient service and emits the response once it arrives
internal suspend fun PublishFlowSource.sendRequestFlowPageTitles(
    collector: FlowCollector<CachedMessage<PageTitles>>,
    request: PageThemeMessage, priority: Int, cacheMode: CacheMode?,
    timeout: Long?, options: CallOptions?, tag: String
){
    // In debug builds only, the request is logged and the PageThemeMessage and PageTitles adapters
    // are registered with NetLog under the app id.
    if (AppFlags.debugEnabled) {
        AppLogger.info(StringTable.decode("TvmzexiVssq"), StringTable.decode("KixVigsqqirhXmxpiPmwx viuyiwxih> ") + request)
        NetLog.record(appId, StringTable.decode("TvmzexiVssq2KixVigsqqirhXmxpiPmwx"), PageThemeMessage.ADAPTER, PageTitles.ADAPTER)
    }

    // If no RequestClient is registered, this throws IllegalStateException before any request is
    // built.
    val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
        ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

    val response = suspendCancellableCoroutine<CachedMessage<PageTitles>> { continuation ->
        // Shifts each printable ASCII character back to restore the plain text
        val encoded = "TvmzexiVssq2KixVigsqqirhXmxpiPmwx"
        val decoded = String(CharArray(encoded.length) { index ->
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                // Kotlin's % keeps the dividend's sign, so codes 33 to 36 give a negative
                // remainder that is lifted by 94. For example, 33 gives -4, then 90, then 123 once
                // 33 is added back.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            code.toChar()
        })
        // A null cacheMode falls back to the receiver's defaultOptions. The body is serialized
        // with request.encode() and sent as PROTOBUF.
        val call = client.createRequest(
            tenantId, userToken, cacheMode ?: defaultOptions,
            appId, decoded, priority, request.encode(),
            PayloadFormat.PROTOBUF, timeout, options, tag,
            ResponseCallbackPageTitles(continuation)
        )
        // The handler is registered only after the call exists, so a cancellation arriving during
        // suspension is forwarded to that call.
        continuation.invokeOnCancellation(CancelOnErrorPageTitles(call))
    }
    // Runs only once the callback has resumed the coroutine with a value.
    collector.emit(response)
}
