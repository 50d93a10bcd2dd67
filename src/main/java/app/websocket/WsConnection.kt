/*
 * Keeps one OkHttp WebSocket connection alive. connect launches a coroutine on an IO scope. That
 * coroutine first POSTs to a server endpoint to learn the socket URL, then, under a mutex, builds
 * a RealWebSocket whose query is a signed, URL-encoded form of the configured headers. The class
 * is its own WebSocketListener, so OkHttp callbacks update a synchronized status, notify
 * completion callbacks, report open and close events, and hand binary frames and failures to jobs
 * on the scope. ConnectionManager drives reconnection, and a successful open resets its counters;
 * url is shared state that fetchEndpoint fills only when empty and disconnectInternal clears.
 */
package app.websocket

import android.security.NetworkSecurityPolicy

import androidx.appcompat.widget.DB

import app.activity.AndroidCompatHelper
import app.device.JsonUtil
import event.ReportEvent
import format.BuilderUtil
import app.fragment.AppUtils
import app.net4.MonitorInterceptor
import app.report.SignedParams
import app.service2.ApiLocator
import strings.StringDecoder
import text.MessageBuilder
import app.tracking3.RequestParams
import unnamed.UrlJoiner
import app.user.UserRepository
import logging.Logger

import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.websocket.data.AliveStatus
import com.syradex.lite.vibe.app.lib_commons.websocket.data.RequestParam

import java.net.URLEncoder
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket

import okio.ByteString

// Shifts printable ASCII characters back to recover a stored text.
private fun decodeText(text: String): String {
    // The output has the same length as the input, and each character is mapped on its own.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var c = text[i].code
        // Only codes 33 through 127 are shifted; spaces, control characters and non-ASCII
        // characters pass through unchanged.
        if (c <= 127 && c >= 33) {
            // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
            // remainder that the next check wraps: for code 35, (35 - 37) % 94 is -2, plus 94 is
            // 92, and adding 33 gives 125.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            // Since shifted lies in 0..93, every shifted code lands in 33..126.
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

/**
 * Serves both as the listener passed to each RealWebSocket it creates and as the SocketConnection
 * handed to ConnectionManager and RequestDispatcher.
 */
class WsConnection : WebSocketListener(), SocketConnection {

    companion object {
        @JvmStatic
        fun reportEvent(type: String, code: String, reason: String) {
            // Builds one telemetry record: the located service is used as RequestParams, filled
            // with type, code and reason, and sent by report().
            val event: ReportEvent = ApiLocator.getService(StringDecoder.decodeString("{wcgsrrigx"))
            val typeKey: String = StringDecoder.decodeString("egxmsrcx}ti")
            // The cast throws ClassCastException if the located service does not also implement
            // RequestParams.
            val params = event as RequestParams
            params.put(typeKey, type)
            params.put(StringDecoder.decodeString("viewsr"), code)
            params.put(StringDecoder.decodeString("vijiviv"), reason)
            // The platform's cleartext-traffic permission is added as a string only when the
            // reason contains the given marker.
            if (reason.contains(StringDecoder.decodeString("GPIEVXI\\X"))) {
                val policy = NetworkSecurityPolicy.getInstance()
                params.put(
                    StringDecoder.decodeString("lxxtctiv"),
                    policy.isCleartextTrafficPermitted.toString()
                )
            }
            params.report()
        }
    }


    /**
     * Set by connectInternal and cleared by disconnectInternal; trySend returns false while it is
     * null.
     */
    var socket: RealWebSocket? = null
    /**
     * Empty means no endpoint is known; connectInternal gives up if it is still empty after
     * fetchEndpoint.
     */
    var url: String = ""

    /**
     * Serializes socket creation and closing, so a connect and a disconnect cannot interleave
     * their writes to socket.
     */
    private val mutex = Mutex()

    /**
     * Written only through setStatus; getStatus reads it without a lock.
     */
    private var status: AliveStatus = AliveStatus.Idle

    // region 获取配置项
    private val wsConfig: ExtraParams by lazy {
        // Resolved once, on first use; if no instance resolves, IllegalStateException is thrown,
        // and connect reads isEnabled before launching, so it would throw on the caller's thread.
        RalraTia.RalraTiaCompanion.resolveInstance(ExtraParams::class.java) as ExtraParams?
            ?: throw IllegalStateException(
                MessageBuilder.build("Riih mqtp ", StringBuilder(), ExtraParams::class.java, " mrxivjegi").toString()
            )
    }
    // endregion

    private val httpClient: OkHttpClient by lazy {
        // Used only for the socket handshake in connectInternal; the endpoint lookup builds its
        // own client through AppUtils.
        OkHttpClient.Builder().addInterceptor(MonitorInterceptor())
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    // region 部位helper

    val reconnectHolder: ConnectionManager = ConnectionManager(this)

    /**
     * Receives binary frames through MessageHandleJob in onMessage.
     */
    private val callbackHolder: RequestDispatcher by lazy {
        RequestDispatcher(this)
    }

    /**
     * Each entry's onComplete runs on every status change that setStatus accepts.
     */
    private val listeners = ArrayList<Connection2.CompletionCallback>()

    // Scope and lazy
    private val scope: CoroutineScope by lazy {
        // The empty handler swallows uncaught exceptions from launched jobs, so a failed connect
        // or message job neither crashes the process nor logs anything.
        CoroutineScope(Dispatchers.IO) + CoroutineExceptionHandler { _, _ -> }
    }
    // endregion

    override fun getScope(): CoroutineScope {
        return scope
    }

    private val connecting = AtomicBoolean()

    private suspend fun connectInternal() {
        // The lookup runs before the mutex is taken, so the lock is not held during the HTTP round
        // trip.
        fetchEndpoint()
        if (url.isEmpty()) {
            Logger.logError(decodeText("gerrsx gsrrigx xs iqtx} yvp"), null)
            return
        }
        mutex.withLock {
            // Checked again inside the lock because disconnectInternal may clear url while this
            // coroutine waits for the mutex.
            if (url.isNotEmpty()) {
                setStatus(AliveStatus.Connecting, 0)

                AndroidCompatHelper.setCleartextPermitted(true)

                socket = newSocket(url)
                try {
                    Logger.logIfDebug(decodeText("{ifWsgoix i|igyxi gsrrigx"))
                    socket?.connect(httpClient)
                } catch (e: IllegalStateException) {
                    Logger.logError(decodeText("gsrrigx ivvsv0 ") + e, null)
                }
            } else {
                Logger.logError(decodeText("iqtx} yvp vinigxih0 qe}fi hmwgsrrigx"), null)
            }
        }
    }

    private suspend fun disconnectInternal() {
        mutex.withLock {
            try {
                // 1000 is the normal-closure code, so onClosed skips the extra disconnect report
                // for this close.
                socket?.close(1000, decodeText("gpmirx hmwgsrrigx"))
            } catch (e: IllegalStateException) {
                Logger.logError(decodeText("hmwgsrrigx ivvsv0 ") + e, null)
            }
            socket = null
        }
        // Cleared after the lock is released, so the next connect performs a fresh endpoint
        // lookup.
        url = ""
    }

    override fun connect() {
        // With the config disabled nothing is launched and status is left as it was.
        if (!wsConfig.isEnabled) {
            Logger.logMessage(decodeText("rsx pskmr0 gsrrigx vinigx"))
            return
        }
        scope.launch {
            connectInternal()
        }
    }

    /**
     * Returns WebSocket.send's result, which is false when the socket is closing or its outgoing
     * queue is full; without a socket nothing is serialized.
     */
    override fun trySend(param: RequestParam): Boolean {
        socket?.let {
            val jsonStr = JsonUtil.toJson(param)
            Logger.logIfDebug(decodeText("wirh hexe ") + jsonStr)
            return it.send(jsonStr)
        }
        return false
    }

    /**
     * Ensures the headers contain a uid entry, signs them, and appends the kept pairs to url as an
     * encoded query.
     */
    private fun newSocket(url: String): RealWebSocket {
        Logger.logIfDebug(StringDecoder.decodeString("gviexi {if wsgoix"))
        val data = wsConfig.headers
        val exist = data[StringDecoder.decodeString("ymh")]
        if (exist.isNullOrEmpty()) {
            val uid = UserRepository.getUid()
            Logger.logIfDebug(StringDecoder.decodeString("gviexi {if wsgoix ymh iqtx} ") + uid)
            data[StringDecoder.decodeString("ymh")] = uid
        }
        Logger.logIfDebug(data.toString())
        val orderQuery = SignedParams.buildSignedQuery(data)
        val params: StringBuilder? = StringBuilder()
        // Pairs with a blank key or a null value are dropped; each kept pair is written as
        // key=encoded value followed by &.
        for ((key, value) in orderQuery) {
            if (key.isBlank() || value == null) {
                continue
            }
            params?.let {
                it.append(key).append('=')
                it.append(URLEncoder.encode(value, decodeText("YXJ1<")))
                it.append('&')
            }
        }
        // Removes the trailing &, and max keeps an empty builder at length 0; for a=1 and b=2, the
        // text a=1&b=2& becomes a=1&b=2.
        params!!.setLength(max(0, params.length - 1))

        val request: Request = Request.Builder()
                .url("$url?$params")
            .build()
        // The socket gets its own TaskRunner on the shared backend, this object as listener, a
        // 10000 ms ping interval, no extensions and a 1024-byte minimum size for deflate
        // compression.
        return RealWebSocket(
            TaskRunner(TaskRunner.INSTANCE.backend), request, this, Random(),
            10000L, null, 1024L
        )
    }

    /**
     * Suspends until the enqueued POST resumes the continuation; the call itself runs on OkHttp's
     * dispatcher threads.
     */
    private suspend fun fetchEndpoint() {
        if (url.isNotEmpty()) {
            return
        }

        val jumpApi = UrlJoiner.join(StringBuilder(), serverBaseUrl, "{w3kixcwivziv")

        val jumpEndpoint = suspendCoroutine<String> { continuation ->
            val ex = runCatching {
                val client = AppUtils.createHttpClient()
                Logger.logIfDebug(StringDecoder.decodeString("{wpViu gpmirx wyg"))

                val formBody = FormBody.Builder().build()
                val request = Request.Builder()
                    .url(jumpApi)
                    .post(formBody)
                    .build()
                Logger.logIfDebug(StringDecoder.decodeString("{wpViu qeoi viu ")+jumpApi)
                client.newCall(request).enqueue(WsUrlCallback(continuation))
            }.exceptionOrNull()
            if (ex != null) {
                Logger.logIfDebug(StringDecoder.decodeString("{w viuyiwx ivvsv ")+ex.message)
                ex.stackTrace
                continuation.resume(StringDecoder.decodeString(""))
                return@suspendCoroutine
            }
        }

        // An empty result leaves url empty, which connectInternal treats as a failed lookup.
        if (jumpEndpoint.isEmpty()) {
            Logger.logError(decodeText("gerrsx kix {ifwsgoix yvp"), null)
            return
        }

        Logger.logIfDebug(decodeText("kix wivziv yvp ")+jumpEndpoint)
        this.url = jumpEndpoint
   }

    override fun getStatus(): AliveStatus {
        return status
    }

    @Synchronized
    private fun setStatus(newStatus: AliveStatus, code: Int) {
        // Once the status is Disable, only Idle or Connecting are accepted; any other change, such
        // as Closed from onClosed, is dropped and no listener is notified.
        if (this.status == AliveStatus.Disable && newStatus != AliveStatus.Idle && newStatus != AliveStatus.Connecting) {
            return
        }

        this.status = newStatus
        // Listeners run while this object's monitor is held, on whichever thread called setStatus.
        listeners.forEach {
            it.onComplete()
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.logIfDebug(StringDecoder.decodeString("oeq srGpswih0 gshi>") + code + StringDecoder.decodeString("0 viewsr>") + reason)
            // After the closing handshake completes, status moves to Closed, a close event is
            // reported and ConnectionManager is asked to reconnect.
            setStatus(AliveStatus.Closed, code)
            reportEvent(StringDecoder.decodeString("srcgpswih"), code.toString(), reason)
            Logger.logMessage(StringDecoder.decodeString("srHmwgsrrigx> ")+code+StringDecoder.decodeString("0 ")+reason)
            // Reconnect is requested on every close, including the normal close sent by
            // disconnectInternal.
            reconnectHolder.startReconnect(true)

            // Codes other than 1000 also produce a disconnect report through ConnectionManager's
            // reporter.
            if (code != 1000){
                ConnectionManager.reportEvent(StringDecoder.decodeString("hmwgsrrigx"), code.toString(), StringDecoder.decodeString("viewsr> ")+reason)
            }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Logger.logIfDebug(StringDecoder.decodeString("oeq srGpswmrk0 gshi>") + code + StringDecoder.decodeString("0 viewsr>") + reason)
            // Closing is recorded when the peer starts the close; onClosed follows once the
            // handshake finishes.
            setStatus(AliveStatus.Closing, code)
            Logger.logIfDebug(StringDecoder.decodeString("fijsviHmwgsrrigx,")+code+StringDecoder.decodeString("-> ")+reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val builder = StringBuilder()
            builder.append(StringDecoder.decodeString("oeq sr jemp\uff0c viwtsrwi gshi>"))
            // appendValue is given the response code, which is null when the failure produced no
            // response.
            BuilderUtil.appendValue(builder, response?.code, "0 qwk>")
            Logger.logError(builder.append(response?.message).toString(), t)
            // Status takes the HTTP code if a response exists, otherwise 0.
            setStatus(AliveStatus.Failure, response?.code ?: 0)
            Logger.logError(decodeText("srI|gitxmsr> ") + t + " " + response, null)
            // Reconnection after an error runs as ReconnectOnErrorJob on the connection's scope,
            // not on OkHttp's reader thread.
            reconnectHolder.connection.getScope().launch(block = ReconnectOnErrorJob(reconnectHolder, t))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
            // Text frames are only logged; the 20-character prefix goes through the same shifting
            // loop as decodeText, except that the remainder step is a DB.hW call.
            val chars = CharArray(20)
            for (i in 0 until 20) {
                var c = "oeq sr qiwweki xi|x "[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            Logger.logIfDebug(String(chars) + text)
    }


    override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.logIfDebug(StringDecoder.decodeString("{ifwsgoix stir\uff0cgshi>")+response.code+StringDecoder.decodeString("0 qwk>")+response.message);
            // Ready carries the handshake response's HTTP code.
            setStatus(AliveStatus.Ready, response.code)
            reportEvent(StringDecoder.decodeString("srcstir"), response.code.toString(), "")
            Logger.logIfDebug(decodeText("[ifWsgoix gsrrigxih"))
            //连接成功，归位，运行下一次，退避算法结束
            synchronized(reconnectHolder) {
                // Locking on reconnectHolder makes resetting the retry count and the 2000 ms
                // backoff atomic with respect to other code that synchronizes on it.
                reconnectHolder.retryCount = 0
                reconnectHolder.backoffMillis = 2000L
            }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Logger.logIfDebug(decodeText("oeq sr qiwweki f}xiw ") + bytes)
            // Binary frames are processed off the reader thread, as MessageHandleJob launched on
            // the scope reached through callbackHolder.connection.
            callbackHolder.connection.getScope().launch(block = MessageHandleJob(callbackHolder, bytes))
    }

}
