/*
 * Runs the EnterTicketInfoRequest call as a Flow that emits one CachedMessage of TicketBalance per
 * collection. It follows the same suspend-and-callback pattern, with FetchResponseHandler resuming
 * the continuation and FetchCancelHandler cancelling the request Job. The file also defines
 * decodeShifted, the character-rotation helper that the three fetch functions in this package use
 * to build the name passed to createRequest.
 */
package app.live.message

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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

// ── client.fetchDetails(EnterTicketInfoRequest) ──────────────────────

fun PublishClient.fetchDetails(
    request: EnterTicketInfoRequest,
    flags: Int = 0,
    cacheMode: CacheMode? = null,
    timeoutMs: Long? = null,
    options: CallOptions? = null,
    extra: String? = null,
): Flow<CachedMessage<TicketBalance>> = flow {
    // The block runs at once when the flow is collected, but the value only becomes available once
    // the response callback resumes cont.
    val response = suspendCancellableCoroutine<CachedMessage<TicketBalance>> { cont ->
        if (AppFlags.debugEnabled) {
            AppLogger.info(StringTable.decode("PmziGsvi"), StringTable.decode("KixIrxivXmgoixMrjs viuyiwxih> ") + request)
            NetLog.record(
                appId = appId,
                flow = StringTable.decode("PmziGsvi2KixIrxivXmgoixMrjs"),
                req = EnterTicketInfoRequest.ADAPTER,
                res = TicketBalance.ADAPTER,
            )
        }
        val rc = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            ?: error("Riih mqtp ${RequestClient::class.java} mrxivjegi")
        // A null cacheMode falls back to the client's defaultMode. timeoutMs, options and extra
        // are passed through unchanged, nulls included.
        val job = rc.createRequest(
            endpoint,
            sessionToken,
            cacheMode ?: defaultMode,
            appId,
            decodeShifted("PmziGsvi2KixIrxivXmgoixMrjs"),
            flags,
            request.encode(),
            PayloadFormat.PROTOBUF,
            timeoutMs,
            options,
            extra,
            FetchResponseHandler(cont),
        )
        // If the coroutine is cancelled while waiting, this handler receives the cause and is
        // given the Job so it can stop the request.
        cont.invokeOnCancellation(FetchCancelHandler(job))
    }
    // Only one request is issued per collection, so the flow emits exactly one value and then
    // completes.
    emit(response)
}

// Rotates each character in the 33..127 range back by four positions modulo 94.
internal fun decodeShifted(encoded: String): String {
    // The output always has the input's length; characters whose code is outside 33..127 are
    // copied as they are.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Subtracting 37 is the same as subtracting 33 to get a zero base and then stepping
            // back four. For example, code 40 becomes 3 here, and 3 + 33 gives 36.
            code -= 37
            var rem = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33..36 leave a negative
            // remainder that must be lifted into 0..93. For example, 34 gives -3, then 91, then
            // 124, wrapping to the top of the range.
            if (rem < 0) {
                rem += 94
            }
            code = rem + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
