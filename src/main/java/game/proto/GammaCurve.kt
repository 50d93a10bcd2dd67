package game.proto

import app.model5.CachedMessage
import app.net3.CallOptions
import app.net3.PayloadFormat
import app.rpc.RequestClient
import app.strings.StringTable
import com.syradex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * token, baseUrl and clientKey are forwarded unchanged into every createRequest. defaultOptions is
 * the CacheMode used whenever a caller passes a null cacheMode. token is also handed to
 * NetLog.record when debugEnabled is set.
 */
class GammaCurve(
    private val token: String,
    private val baseUrl: String,
    private val clientKey: String,
    private val defaultOptions: app.net3.CacheMode
) : GameService {

    /**
     * Sends an EmptyMessage3 and yields a GameGuide. priority, ttl, options and tag pass straight
     * to createRequest; only cacheMode gets a fallback. Nothing is sent until the returned flow is
     * collected, and collecting it twice sends two requests.
     */
    override fun watchGameState(
        request: EmptyMessage3,
        priority: Int,
        cacheMode: app.net3.CacheMode?,
        ttl: Long?,
        options: app.net3.CallOptions?,
        tag: String
    ): Flow<CachedMessage<GameGuide>> {

        // The flow body emits once and then completes, so each collection produces either one
        // value or one exception.
        return flow {
            // suspendCancellableCoroutine turns the callback-based createRequest into a
            // suspension. emit waits until the callback resumes the continuation, and cancelling
            // the collecting coroutine cancels the continuation, which fires the hook installed
            // below.
            emit(suspendCancellableCoroutine { continuation ->
                if (app.filter.AppFlags.debugEnabled) {
                    // Debug-only tracing: the request is appended to a prefix from
                    // StringTable.decode, and NetLog.record is handed the token plus the request
                    // and response ADAPTERs.
                    app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff}Kymhi viuyiwxih> ") + request)
                    app.model5.NetLog.record<EmptyMessage3, GameGuide>(token, StringTable.decode("Keqi2KeqiPsff}Kymhi"), EmptyMessage3.ADAPTER, GameGuide.ADAPTER)
                }


                // The RequestClient is looked up on every collection rather than held in a field.
                // If resolveInstance gives null, the IllegalStateException is thrown inside the
                // block before any request exists, and it surfaces to the flow's collector.
                val requestClient = com.syradex.lib.ralratia.RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java) ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

                // encode() produces the protobuf bytes that PayloadFormat.PROTOBUF declares below.
                // Because encoding happens before createRequest, the bytes are fixed when the
                // request is built.
                val encoded = request.encode()
                // Passing null uses the constructor's CacheMode. Any non-null mode overrides it
                // for this call only and does not change defaultOptions.
                val actualCacheMode = cacheMode ?: defaultOptions
                val deobfuscatedPath = "Keqi2KeqiPsff}Kymhi".deobfuscate()

                // Arguments are positional, and several of them are Strings, so the order matters:
                // baseUrl, clientKey, cache mode, token, path, priority, body, format, ttl,
                // options, tag, then the response callback. The returned call handle is kept for
                // cancellation.
                val call = requestClient.createRequest(
                    baseUrl,
                    clientKey,
                    actualCacheMode,
                    token,
                    deobfuscatedPath,
                    priority,
                    encoded,
                    PayloadFormat.PROTOBUF, ttl,
                    options,
                    tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // If a successful response has a null body, this yields null. The next
                            // step then substitutes an empty GameGuide(), so a successful
                            // collection never sees a null payload.
                            val result = response.body?.let { bytes -> GameGuide.ADAPTER.decode(bytes) }
                            // Wraps the message together with the response headers and its start
                            // and end times, so collectors receive timing and headers alongside
                            // the data.
                            val cachedMessage = app.model5.CachedMessage(
                                result ?: GameGuide(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            // resume runs before the success log, so the log does not delay
                            // completing the suspension. On a CancellableContinuation that has
                            // already been cancelled, kotlinx.coroutines ignores this resume.
                            continuation.resume(cachedMessage)
                            // Logged only when debugEnabled is set. result can be null in this
                            // log, because it prints the raw decode rather than the fallback
                            // message.
                            if (app.filter.AppFlags.debugEnabled) {
                                app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff}Kymhi viwtsrwi> ") + result)
                            }
                        } else {
                            // A non-successful response is logged at error level whether or not
                            // debugEnabled is set. The log prints the whole response object, not a
                            // decoded body.
                            app.filter.AppLogger.error(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff}Kymhi viwtsrwi> ") + response)
                            // The failure and the continuation are both handed to
                            // MessageFormatter.resumeWithError, so on this path that helper is
                            // what completes the suspension.
                            app.camera.layout.MessageFormatter.resumeWithError(
                                with(response) {
                                    // with(response) lets the constructor read the status code,
                                    // URL, error code and message, headers, raw body and end time
                                    // directly off the response.
                                    NetException(statusCode, url, errorCode, errorMessage, headers, body, endTime)
                                },
                                continuation
                            )
                        }
                    }
                )
                // Registered only after createRequest returns, so the call handle exists when the
                // hook runs. If the callback already resumed during createRequest, the
                // continuation is complete and this hook never fires. A continuation accepts only
                // one such handler, so adding a second invokeOnCancellation would throw.
                continuation.invokeOnCancellation {
                    app.filter.AppLogger.warn(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff}Kymhi {ew gergipih"))
                    // Cancelling the returned call with a null argument is how the in-flight
                    // request is dropped when the collector goes away.
                    call.cancel(null)
                }
            })
        }
    }

    /**
     * Same steps as watchGameState, but sends a GroupPageInfo and decodes a GameLobbyListPage.
     */
    override fun watchGameResult(
        request: GroupPageInfo,
        priority: Int,
        cacheMode: app.net3.CacheMode?,
        ttl: Long?,
        options: app.net3.CallOptions?,
        tag: String
    ): Flow<CachedMessage<GameLobbyListPage>> {

        return flow {
            emit(suspendCancellableCoroutine { continuation ->
                if (app.filter.AppFlags.debugEnabled) {
                    app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiPmwxF}Kvsyt viuyiwxih> ") + request)
                    app.model5.NetLog.record<GroupPageInfo, GameLobbyListPage>(token, StringTable.decode("Keqi2KeqiPmwxF}Kvsyt"), GroupPageInfo.ADAPTER, GameLobbyListPage.ADAPTER)
                }


                val requestClient = com.syradex.lib.ralratia.RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java) ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

                val encoded = request.encode()
                val actualCacheMode = cacheMode ?: defaultOptions
                val deobfuscatedPath = "Keqi2KeqiPmwxF}Kvsyt".deobfuscate()

                val call = requestClient.createRequest(
                    baseUrl,
                    clientKey,
                    actualCacheMode,
                    token,
                    deobfuscatedPath,
                    priority,
                    encoded,
                    PayloadFormat.PROTOBUF, ttl,
                    options,
                    tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // An absent body falls back to GameLobbyListPage() on the next step,
                            // exactly as in the other methods.
                            val result = response.body?.let { bytes -> GameLobbyListPage.ADAPTER.decode(bytes) }
                            val cachedMessage = app.model5.CachedMessage(
                                result ?: GameLobbyListPage(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            continuation.resume(cachedMessage)
                            if (app.filter.AppFlags.debugEnabled) {
                                app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiPmwxF}Kvsyt viwtsrwi> ") + result)
                            }
                        } else {
                            app.filter.AppLogger.error(StringTable.decode("Keqi"), StringTable.decode("KeqiPmwxF}Kvsyt viwtsrwi> ") + response)
                            app.camera.layout.MessageFormatter.resumeWithError(
                                with(response) {
                                    NetException(statusCode, url, errorCode, errorMessage, headers, body, endTime)
                                },
                                continuation
                            )
                        }
                    }
                )
                // Fires only when the collector is cancelled before a response arrives; it cancels
                // this method's own call handle.
                continuation.invokeOnCancellation {
                    app.filter.AppLogger.warn(StringTable.decode("Keqi"), StringTable.decode("KeqiPmwxF}Kvsyt {ew gergipih"))
                    call.cancel(null)
                }
            })
        }
    }

    /**
     * Sends an EmptyMessage and decodes an EmptyMessage2, with the same lookup, fallback and
     * cancellation steps as the methods above.
     */
    override fun watchGameRank(
        request: EmptyMessage,
        priority: Int,
        cacheMode: app.net3.CacheMode?,
        ttl: Long?,
        options: app.net3.CallOptions?,
        tag: String
    ): Flow<CachedMessage<EmptyMessage2>> {

        return flow {
            emit(suspendCancellableCoroutine { continuation ->
                if (app.filter.AppFlags.debugEnabled) {
                    app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("TstFpyiHmeqsrh[mrhs{ viuyiwxih> ") + request)
                    app.model5.NetLog.record<EmptyMessage, EmptyMessage2>(token, StringTable.decode("Keqi2TstFpyiHmeqsrh[mrhs{"), EmptyMessage.ADAPTER, EmptyMessage2.ADAPTER)
                }


                val requestClient = com.syradex.lib.ralratia.RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java) ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

                val encoded = request.encode()
                val actualCacheMode = cacheMode ?: defaultOptions
                val deobfuscatedPath = "Keqi2TstFpyiHmeqsrh[mrhs{".deobfuscate()

                val call = requestClient.createRequest(
                    baseUrl,
                    clientKey,
                    actualCacheMode,
                    token,
                    deobfuscatedPath,
                    priority,
                    encoded,
                    PayloadFormat.PROTOBUF, ttl,
                    options,
                    tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // A successful response with no body ends up as EmptyMessage2() inside
                            // the CachedMessage.
                            val result = response.body?.let { bytes -> EmptyMessage2.ADAPTER.decode(bytes) }
                            val cachedMessage = app.model5.CachedMessage(
                                result ?: EmptyMessage2(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            continuation.resume(cachedMessage)
                            if (app.filter.AppFlags.debugEnabled) {
                                app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("TstFpyiHmeqsrh[mrhs{ viwtsrwi> ") + result)
                            }
                        } else {
                            app.filter.AppLogger.error(StringTable.decode("Keqi"), StringTable.decode("TstFpyiHmeqsrh[mrhs{ viwtsrwi> ") + response)
                            app.camera.layout.MessageFormatter.resumeWithError(
                                with(response) {
                                    NetException(statusCode, url, errorCode, errorMessage, headers, body, endTime)
                                },
                                continuation
                            )
                        }
                    }
                )
                // If the response already completed the continuation, this handler does not run.
                continuation.invokeOnCancellation {
                    app.filter.AppLogger.warn(StringTable.decode("Keqi"), StringTable.decode("TstFpyiHmeqsrh[mrhs{ {ew gergipih"))
                    call.cancel(null)
                }
            })
        }
    }

    /**
     * Sends an EmptyMessage4 and yields a GameHomeLobby. Its path literal is a prefix of
     * watchGameState's literal, so the two endpoints differ only in the trailing characters.
     */
    override fun watchGameGuide(
        request: EmptyMessage4,
        priority: Int,
        cacheMode: app.net3.CacheMode?,
        ttl: Long?,
        options: app.net3.CallOptions?,
        tag: String
    ): Flow<CachedMessage<GameHomeLobby>> {

        return flow {
            emit(suspendCancellableCoroutine { continuation ->
                if (app.filter.AppFlags.debugEnabled) {
                    app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff} viuyiwxih> ") + request)
                    app.model5.NetLog.record<EmptyMessage4, GameHomeLobby>(token, StringTable.decode("Keqi2KeqiPsff}"), EmptyMessage4.ADAPTER, GameHomeLobby.ADAPTER)
                }


                val requestClient = com.syradex.lib.ralratia.RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java) ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

                val encoded = request.encode()
                val actualCacheMode = cacheMode ?: defaultOptions
                val deobfuscatedPath = "Keqi2KeqiPsff}".deobfuscate()

                val call = requestClient.createRequest(
                    baseUrl,
                    clientKey,
                    actualCacheMode,
                    token,
                    deobfuscatedPath,
                    priority,
                    encoded,
                    PayloadFormat.PROTOBUF, ttl,
                    options,
                    tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // A missing body becomes GameHomeLobby() on the next step.
                            val result = response.body?.let { bytes -> GameHomeLobby.ADAPTER.decode(bytes) }
                            val cachedMessage = app.model5.CachedMessage(
                                result ?: GameHomeLobby(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            continuation.resume(cachedMessage)
                            if (app.filter.AppFlags.debugEnabled) {
                                app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff} viwtsrwi> ") + result)
                            }
                        } else {
                            app.filter.AppLogger.error(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff} viwtsrwi> ") + response)
                            app.camera.layout.MessageFormatter.resumeWithError(
                                with(response) {
                                    NetException(statusCode, url, errorCode, errorMessage, headers, body, endTime)
                                },
                                continuation
                            )
                        }
                    }
                )
                continuation.invokeOnCancellation {
                    app.filter.AppLogger.warn(StringTable.decode("Keqi"), StringTable.decode("KeqiPsff} {ew gergipih"))
                    call.cancel(null)
                }
            })
        }
    }

    /**
     * Sends a GameSceneGuide and yields an ExchangeNotice, following the same request and response
     * handling.
     */
    override fun watchGameSpecie(
        request: GameSceneGuide,
        priority: Int,
        cacheMode: app.net3.CacheMode?,
        ttl: Long?,
        options: app.net3.CallOptions?,
        tag: String
    ): Flow<CachedMessage<ExchangeNotice>> {

        return flow {
            emit(suspendCancellableCoroutine { continuation ->
                if (app.filter.AppFlags.debugEnabled) {
                    app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiWtigmiKymhi viuyiwxih> ") + request)
                    app.model5.NetLog.record<GameSceneGuide, ExchangeNotice>(token, StringTable.decode("Keqi2KeqiWtigmiKymhi"), GameSceneGuide.ADAPTER, ExchangeNotice.ADAPTER)
                }


                val requestClient = com.syradex.lib.ralratia.RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java) ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

                val encoded = request.encode()
                val actualCacheMode = cacheMode ?: defaultOptions
                val deobfuscatedPath = "Keqi2KeqiWtigmiKymhi".deobfuscate()

                val call = requestClient.createRequest(
                    baseUrl,
                    clientKey,
                    actualCacheMode,
                    token,
                    deobfuscatedPath,
                    priority,
                    encoded,
                    PayloadFormat.PROTOBUF, ttl,
                    options,
                    tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // A null body is replaced by ExchangeNotice() on the next step.
                            val result = response.body?.let { bytes -> ExchangeNotice.ADAPTER.decode(bytes) }
                            val cachedMessage = app.model5.CachedMessage(
                                result ?: ExchangeNotice(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            continuation.resume(cachedMessage)
                            if (app.filter.AppFlags.debugEnabled) {
                                app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiWtigmiKymhi viwtsrwi> ") + result)
                            }
                        } else {
                            app.filter.AppLogger.error(StringTable.decode("Keqi"), StringTable.decode("KeqiWtigmiKymhi viwtsrwi> ") + response)
                            app.camera.layout.MessageFormatter.resumeWithError(
                                with(response) {
                                    NetException(statusCode, url, errorCode, errorMessage, headers, body, endTime)
                                },
                                continuation
                            )
                        }
                    }
                )
                continuation.invokeOnCancellation {
                    app.filter.AppLogger.warn(StringTable.decode("Keqi"), StringTable.decode("KeqiWtigmiKymhi {ew gergipih"))
                    call.cancel(null)
                }
            })
        }
    }

    /**
     * Sends an EmptyExchangeMessage and yields a DeepLinkMessage, following the same request and
     * response handling.
     */
    override fun watchGameType(
        request: EmptyExchangeMessage,
        priority: Int,
        cacheMode: app.net3.CacheMode?,
        ttl: Long?,
        options: app.net3.CallOptions?,
        tag: String
    ): Flow<CachedMessage<DeepLinkMessage>> {

        return flow {
            emit(suspendCancellableCoroutine { continuation ->
                if (app.filter.AppFlags.debugEnabled) {
                    app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiWytivPygo}VeroKymhi viuyiwxih> ") + request)
                    app.model5.NetLog.record<EmptyExchangeMessage, DeepLinkMessage>(token, StringTable.decode("Keqi2KeqiWytivPygo}VeroKymhi"), EmptyExchangeMessage.ADAPTER, DeepLinkMessage.ADAPTER)
                }


                val requestClient = com.syradex.lib.ralratia.RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java) ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")

                val encoded = request.encode()
                val actualCacheMode = cacheMode ?: defaultOptions
                val deobfuscatedPath = "Keqi2KeqiWytivPygo}VeroKymhi".deobfuscate()

                val call = requestClient.createRequest(
                    baseUrl,
                    clientKey,
                    actualCacheMode,
                    token,
                    deobfuscatedPath,
                    priority,
                    encoded,
                    PayloadFormat.PROTOBUF, ttl,
                    options,
                    tag,
                    { response ->
                        if (response.isSuccessful()) {
                            // A null body is replaced by DeepLinkMessage() on the next step.
                            val result = response.body?.let { bytes -> DeepLinkMessage.ADAPTER.decode(bytes) }
                            val cachedMessage = app.model5.CachedMessage(
                                result ?: DeepLinkMessage(),
                                response.headers,
                                response.startTime,
                                response.endTime
                            )
                            continuation.resume(cachedMessage)
                            if (app.filter.AppFlags.debugEnabled) {
                                app.filter.AppLogger.info(StringTable.decode("Keqi"), StringTable.decode("KeqiWytivPygo}VeroKymhi viwtsrwi> ") + result)
                            }
                        } else {
                            app.filter.AppLogger.error(StringTable.decode("Keqi"), StringTable.decode("KeqiWytivPygo}VeroKymhi viwtsrwi> ") + response)
                            app.camera.layout.MessageFormatter.resumeWithError(
                                with(response) {
                                    // The error carries the raw response body, not a decoded
                                    // DeepLinkMessage.
                                    NetException(statusCode, url, errorCode, errorMessage, headers, body, endTime)
                                },
                                continuation
                            )
                        }
                    }
                )
                continuation.invokeOnCancellation {
                    app.filter.AppLogger.warn(StringTable.decode("Keqi"), StringTable.decode("KeqiWytivPygo}VeroKymhi {ew gergipih"))
                    call.cancel(null)
                }
            })
        }
    }

}

// Shifts every printable ASCII character ('!'..DEL) back by four places, wrapping within the 94-character range.
private fun String.deobfuscate(): String {
    // The result is built in a CharArray of the input's length, so there is exactly one output
    // character per input character and the length never changes.
    val chars = CharArray(length)
    for (i in indices) {
        var code = this[i].code
        // Only codes 33 through 127 are mapped. A space (32), control characters and anything
        // above 127 are copied unchanged.
        if (code <= 127 && code >= 33) {
            // Subtracting 37 combines moving the range to start at zero (minus 33) with the shift
            // of four. For 'E' (69): 69 - 37 = 32, then 32 % 94 = 32, and 32 + 33 = 65, which is
            // 'A'.
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the left operand, so low codes go negative and need
            // this correction to wrap to the top of the range. For '#' (35): 35 - 37 = -2, then -2
            // % 94 = -2, plus 94 gives 92, and 92 + 33 = 125, which is '}'.
            if (shifted < 0) {
                shifted += 94
            }
            // Adding 33 moves the zero-based value back, so every mapped character lands in 33
            // through 126.
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
