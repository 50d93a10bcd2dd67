/*
 * Wraps the LiveIdMessage2 call as a Flow of CachedMessage<SwitchListMessage>.
 * TypedResponseHandler completes the suspension and TypedErrorHandler ties coroutine cancellation
 * to the request Job. Debug-only logging and NetLog registration precede the request, as in the
 * sibling fetch functions.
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

// ── client.fetchSwitchList(LiveIdMessage2) ───────────────────────────

fun PublishClient.fetchSwitchList(
    request: LiveIdMessage2,
    flags: Int = 0,
    cacheMode: CacheMode? = null,
    timeoutMs: Long? = null,
    options: CallOptions? = null,
    extra: String? = null,
): Flow<CachedMessage<SwitchListMessage>> = flow {
    // Whether this returns a value or throws is decided by how TypedResponseHandler resumes the
    // continuation.
    val response = suspendCancellableCoroutine<CachedMessage<SwitchListMessage>> { cont ->
        if (AppFlags.debugEnabled) {
            AppLogger.info(StringTable.decode("PmziGsvi"), StringTable.decode("KixPmziXsspfs|ZmwmfpiIrxv} viuyiwxih> ") + request)
            NetLog.record(
                appId = appId,
                flow = StringTable.decode("PmziGsvi2KixPmziXsspfs|ZmwmfpiIrxv}"),
                req = LiveIdMessage2.ADAPTER,
                res = SwitchListMessage.ADAPTER,
            )
        }
        val rc = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
            ?: error("Riih mqtp ${RequestClient::class.java} mrxivjegi")
        // The request is serialised by request.encode() at this point, so later changes to the
        // message do not affect what is sent. PayloadFormat.PROTOBUF labels that encoding.
        val job = rc.createRequest(
            endpoint,
            sessionToken,
            cacheMode ?: defaultMode,
            appId,
            decodeShifted("PmziGsvi2KixPmziXsspfs|ZmwmfpiIrxv}"),
            flags,
            request.encode(),
            PayloadFormat.PROTOBUF,
            timeoutMs,
            options,
            extra,
            TypedResponseHandler(cont),
        )
        // The cancel handler is attached only after the Job exists, so a cancellation reaching it
        // can always stop the request.
        cont.invokeOnCancellation(TypedErrorHandler(job))
    }
    emit(response)
}
