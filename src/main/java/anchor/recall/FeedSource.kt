/*
 * Implements StreamService by turning each of five RPC calls into a cold Flow that emits one
 * value. Each method encodes its protobuf request and resolves a RequestClient from RalraTia at
 * call time. It then passes the bytes to createRequest, together with the constructor's app name,
 * version and device id and a method name run through shiftDecode. The response callback resumes a
 * suspended coroutine with a CachedMessage on success or a NetException on failure, and cancelling
 * the collector cancels the pending request job. Debug logging and NetLog recording run only when
 * AppFlags.debugEnabled is set.
 */
package anchor.recall

import app.filter.AppFlags
import app.net3.PayloadFormat
import app.filter.AppLogger
import app.model5.CachedMessage
import app.model5.NetLog
import app.net3.CacheMode
import app.net3.CallOptions
import app.rpc.RequestClient
import app.strings.obf2
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the identity values sent with every request. defaultLocale is the CacheMode used whenever
 * a caller passes a null cacheMode, so each request carries a cache mode.
 */
class FeedSource(
    val appName: String,
    val appVersion: String,
    val deviceId: String,
    val defaultLocale: CacheMode,
) : StreamService {

    /**
     * Sends one request per collection and emits exactly one CachedMessage, then completes. A
     * failed response makes collection throw NetException instead of emitting. retries, timeout,
     * callOptions and needCommonParams go to createRequest unchanged.
     */
    override fun watchSceneStatus(
        request: IdMessage,
        retries: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        callOptions: CallOptions,
        needCommonParams: String,
    ): Flow<CachedMessage<LiveAudienceList>> = flow {
        // Bridges the callback-based client into the flow. The coroutine stays suspended until the
        // callback resumes it, and each callback branch resumes it once.
        val message = suspendCancellableCoroutine { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(obf2("Erglsv"), obf2("PmwxPmziEyhmirgi viuyiwxih> ") + request)
                NetLog.record(appName, obf2("Erglsv2PmwxPmziEyhmirgi"), IdMessage.ADAPTER, LiveAudienceList.ADAPTER)
            }
            // The client is looked up on each call rather than stored. If none is registered,
            // error throws IllegalStateException inside the suspension, which fails the flow
            // before any request is sent.
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: error("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val bytes = request.encode()
            // Argument order matters here. The nullable cacheMode falls back to defaultLocale, and
            // the fourth and fifth arguments are the app name and the decoded method name.
            val job = client.createRequest(
                appVersion, deviceId, cacheMode ?: defaultLocale,
                appName, shiftDecode("Erglsv2PmwxPmziEyhmirgi"),
                retries, bytes,
                PayloadFormat.PROTOBUF, timeout, callOptions, needCommonParams,
            ) { resp ->
                if (resp.isSuccessful()) {
                    // A successful response with a null body yields a default-constructed
                    // LiveAudienceList rather than null, so collectors never receive a null
                    // payload.
                    val msg = resp.body?.let { LiveAudienceList.ADAPTER.decode(it) }
                    // Headers and start and end times travel with the payload. The debug log below
                    // is written only after resume has been called.
                    cont.resume(CachedMessage(msg ?: LiveAudienceList(), resp.headers, resp.startTime, resp.endTime))
                    if (AppFlags.debugEnabled) AppLogger.info(obf2("Erglsv"), obf2("PmwxPmziEyhmirgi viwtsrwi> ") + msg)
                } else {
                    AppLogger.error(obf2("Erglsv"), obf2("PmwxPmziEyhmirgi viwtsrwi> ") + resp)
                    // A response that is not successful becomes a NetException carrying the code,
                    // message, reason, url, headers, body and end time, and that exception is
                    // thrown to the flow collector.
                    cont.resumeWithException(
                        NetException(resp.code, resp.message, resp.reason, resp.url, resp.headers, resp.body, resp.endTime)
                    )
                }
            }
            // This is registered after createRequest returns, so the job already exists to cancel.
            // Cancelling the collecting coroutine logs a warning and cancels the network job.
            cont.invokeOnCancellation {
                AppLogger.warn(obf2("Erglsv"), obf2("PmwxPmziEyhmirgi {ew gergipih"))
                job.cancel()
            }
        }
        // emit runs only after the callback resumes, so the flow produces its value only once the
        // response has arrived.
        emit(message)
    }

    /**
     * Follows the same pattern as watchSceneStatus, with an EmptyMessage request and an
     * AnchorRecallList response. Collecting twice sends two requests.
     */
    override fun watchUserInfo(
        request: EmptyMessage,
        retries: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        callOptions: CallOptions,
        needCommonParams: String,
    ): Flow<CachedMessage<AnchorRecallList>> = flow {
        val message = suspendCancellableCoroutine { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(obf2("Erglsv"), obf2("PmwxErglsvVigeppFipp viuyiwxih> ") + request)
                NetLog.record(appName, obf2("Erglsv2PmwxErglsvVigeppFipp"), EmptyMessage.ADAPTER, AnchorRecallList.ADAPTER)
            }
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: error("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val bytes = request.encode()
            val job = client.createRequest(
                appVersion, deviceId, cacheMode ?: defaultLocale,
                appName, shiftDecode("Erglsv2PmwxErglsvVigeppFipp"),
                retries, bytes,
                PayloadFormat.PROTOBUF, timeout, callOptions, needCommonParams,
            ) { resp ->
                if (resp.isSuccessful()) {
                    // A missing body falls back to an empty AnchorRecallList.
                    val msg = resp.body?.let { AnchorRecallList.ADAPTER.decode(it) }
                    cont.resume(CachedMessage(msg ?: AnchorRecallList(), resp.headers, resp.startTime, resp.endTime))
                    if (AppFlags.debugEnabled) AppLogger.info(obf2("Erglsv"), obf2("PmwxErglsvVigeppFipp viwtsrwi> ") + msg)
                } else {
                    AppLogger.error(obf2("Erglsv"), obf2("PmwxErglsvVigeppFipp viwtsrwi> ") + resp)
                    cont.resumeWithException(
                        NetException(resp.code, resp.message, resp.reason, resp.url, resp.headers, resp.body, resp.endTime)
                    )
                }
            }
            cont.invokeOnCancellation {
                AppLogger.warn(obf2("Erglsv"), obf2("PmwxErglsvVigeppFipp {ew gergipih"))
                job.cancel()
            }
        }
        emit(message)
    }

    /**
     * Uses the same request and response bridge for a SpecieSettleRequest. A null body on success
     * emits a default AnchorSpecieSettle.
     */
    override fun watchLiveState(
        request: SpecieSettleRequest,
        retries: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        callOptions: CallOptions,
        needCommonParams: String,
    ): Flow<CachedMessage<AnchorSpecieSettle>> = flow {
        val message = suspendCancellableCoroutine { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(obf2("Erglsv"), obf2("KixWtigmiWixxpiMrjs viuyiwxih> ") + request)
                NetLog.record(appName, obf2("Erglsv2KixWtigmiWixxpiMrjs"), SpecieSettleRequest.ADAPTER, AnchorSpecieSettle.ADAPTER)
            }
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: error("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val bytes = request.encode()
            val job = client.createRequest(
                appVersion, deviceId, cacheMode ?: defaultLocale,
                appName, shiftDecode("Erglsv2KixWtigmiWixxpiMrjs"),
                retries, bytes,
                PayloadFormat.PROTOBUF, timeout, callOptions, needCommonParams,
            ) { resp ->
                if (resp.isSuccessful()) {
                    val msg = resp.body?.let { AnchorSpecieSettle.ADAPTER.decode(it) }
                    cont.resume(CachedMessage(msg ?: AnchorSpecieSettle(), resp.headers, resp.startTime, resp.endTime))
                    if (AppFlags.debugEnabled) AppLogger.info(obf2("Erglsv"), obf2("KixWtigmiWixxpiMrjs viwtsrwi> ") + msg)
                } else {
                    AppLogger.error(obf2("Erglsv"), obf2("KixWtigmiWixxpiMrjs viwtsrwi> ") + resp)
                    cont.resumeWithException(
                        NetException(resp.code, resp.message, resp.reason, resp.url, resp.headers, resp.body, resp.endTime)
                    )
                }
            }
            cont.invokeOnCancellation {
                AppLogger.warn(obf2("Erglsv"), obf2("KixWtigmiWixxpiMrjs {ew gergipih"))
                job.cancel()
            }
        }
        emit(message)
    }

    /**
     * Uses the same bridge, taking a SceneInfo and emitting ShowContentState.
     */
    override fun watchCategory(
        request: SceneInfo,
        retries: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        callOptions: CallOptions,
        needCommonParams: String,
    ): Flow<CachedMessage<ShowContentState>> = flow {
        val message = suspendCancellableCoroutine { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(obf2("Erglsv"), obf2("GligoErglsvTmgxyvi viuyiwxih> ") + request)
                NetLog.record(appName, obf2("Erglsv2GligoErglsvTmgxyvi"), SceneInfo.ADAPTER, ShowContentState.ADAPTER)
            }
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: error("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val bytes = request.encode()
            val job = client.createRequest(
                appVersion, deviceId, cacheMode ?: defaultLocale,
                appName, shiftDecode("Erglsv2GligoErglsvTmgxyvi"),
                retries, bytes,
                PayloadFormat.PROTOBUF, timeout, callOptions, needCommonParams,
            ) { resp ->
                if (resp.isSuccessful()) {
                    val msg = resp.body?.let { ShowContentState.ADAPTER.decode(it) }
                    cont.resume(CachedMessage(msg ?: ShowContentState(), resp.headers, resp.startTime, resp.endTime))
                    if (AppFlags.debugEnabled) AppLogger.info(obf2("Erglsv"), obf2("GligoErglsvTmgxyvi viwtsrwi> ") + msg)
                } else {
                    AppLogger.error(obf2("Erglsv"), obf2("GligoErglsvTmgxyvi viwtsrwi> ") + resp)
                    cont.resumeWithException(
                        NetException(resp.code, resp.message, resp.reason, resp.url, resp.headers, resp.body, resp.endTime)
                    )
                }
            }
            cont.invokeOnCancellation {
                AppLogger.warn(obf2("Erglsv"), obf2("GligoErglsvTmgxyvi {ew gergipih"))
                job.cancel()
            }
        }
        emit(message)
    }

    /**
     * Uses the same bridge for a batch status request. The response is an AnchorStatusMapMessage,
     * which is default-constructed when the body is null.
     */
    override fun watchRoomInfo(
        request: BatchGetAnchorStatusRequest,
        retries: Int,
        cacheMode: CacheMode?,
        timeout: Long?,
        callOptions: CallOptions,
        needCommonParams: String,
    ): Flow<CachedMessage<AnchorStatusMapMessage>> = flow {
        val message = suspendCancellableCoroutine { cont ->
            if (AppFlags.debugEnabled) {
                AppLogger.info(obf2("Erglsv"), obf2("FexglKixErglsvWxexyw viuyiwxih> ") + request)
                NetLog.record(appName, obf2("Erglsv2FexglKixErglsvWxexyw"), BatchGetAnchorStatusRequest.ADAPTER, AnchorStatusMapMessage.ADAPTER)
            }
            val client = RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: error("Riih mqtp ${RequestClient::class.java} mrxivjegi")
            val bytes = request.encode()
            val job = client.createRequest(
                appVersion, deviceId, cacheMode ?: defaultLocale,
                appName, shiftDecode("Erglsv2FexglKixErglsvWxexyw"),
                retries, bytes,
                PayloadFormat.PROTOBUF, timeout, callOptions, needCommonParams,
            ) { resp ->
                if (resp.isSuccessful()) {
                    val msg = resp.body?.let { AnchorStatusMapMessage.ADAPTER.decode(it) }
                    cont.resume(CachedMessage(msg ?: AnchorStatusMapMessage(), resp.headers, resp.startTime, resp.endTime))
                    if (AppFlags.debugEnabled) AppLogger.info(obf2("Erglsv"), obf2("FexglKixErglsvWxexyw viwtsrwi> ") + msg)
                } else {
                    AppLogger.error(obf2("Erglsv"), obf2("FexglKixErglsvWxexyw viwtsrwi> ") + resp)
                    cont.resumeWithException(
                        NetException(resp.code, resp.message, resp.reason, resp.url, resp.headers, resp.body, resp.endTime)
                    )
                }
            }
            cont.invokeOnCancellation {
                AppLogger.warn(obf2("Erglsv"), obf2("FexglKixErglsvWxexyw {ew gergipih"))
                job.cancel()
            }
        }
        emit(message)
    }
}

// Rotates each printable ASCII character back by 4 within the range 33..126.
private fun shiftDecode(encoded: String): String {
    // The output has the same length as the input, and each character maps to exactly one
    // character.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are shifted. Spaces, control characters and non-ASCII characters
        // pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            // Subtracting 37 is the same as subtracting 33 to get a zero-based offset and then 4
            // more for the shift. Kotlin's % keeps the sign of the dividend, so offsets below zero
            // need the correction below.
            var rem = code % 94
            // Example: code 34 gives 34 - 37 = -3, so rem is -3 and becomes 91, and 91 + 33 = 124.
            // The low end of the range wraps to the top.
            if (rem < 0) {
                rem += 94
            }
            // Adding 33 moves the offset back into the printable range, so a shifted character
            // always lands between 33 and 126.
            code = rem + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
