package app.bridge.command

import android.util.Base64
import app.net3.CallOptions
import androidx.appcompat.widget.DB
import app.bridge.command.util.MapUtil
import app.codec.base64EncodeBytes
import app.data.toStringValueMap
import app.game3.Logger
import app.http.ApiProvider
import app.http.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.net3.CacheMode
import app.net3.PayloadFormat
import app.rpc.RequestClient
import app.strings.decodeString
import com.syradex.lib.ralratia.RalraTia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.URL
import kotlin.coroutines.resume

@RunOn(ThreadMode.MAIN)
class ConfigFetcher : Command {
    /**
     * This is exposed to Java callers as a plain field, without a getter.
     */
    @JvmField
    val tag: String = ConfigFetcher::class.java.simpleName

    override fun name(): String {
        // Only characters 33..127 are transformed. A negative result is wrapped by 94 before 33 is
        // added back, and all other characters are copied unchanged.
        val chars = CharArray(14)
        for (i in 0 until 14) {
            var code = "rix{svoViuyiwx"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    override suspend fun execute(params: Map<*, *>?): Any? {
        Logger.d(tag, MapUtil.lookupString("bf987f0", params))

        val url = params?.get("yvp".shiftDecode()) as String? ?: ""
        // A blank url returns the error map directly without suspending.
        if (!url.isBlank()) {
            // The work runs in a fresh IO scope that is not a child of the caller. Cancelling the
            // caller therefore does not stop the launched job, though a resume after cancellation
            // is ignored.
            return suspendCancellableCoroutine<Any?> { continuation ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // A missing or unparseable flag counts as 1, so the plain URL request in
                        // the else branch is the default. Only an explicit 0 takes the
                        // RequestClient path.
                        val f: Long = when (val raw = params?.get("mwSph".shiftDecode())) {
                            is Long -> raw
                            is Int -> raw.toLong()
                            is String -> raw.toLongOrNull() ?: 1L
                            else -> 1L
                        }

                        if (f == 0L) {
                            val b = params?.get("teveq".shiftDecode()) as? String ?: ""
                            val p = params?.get("wivzmgi".shiftDecode()) as? String ?: ""
                            val port = params?.get("qixlsh".shiftDecode()) as? String ?: ""

                            // Only Long values are read here. An Int or String falls back to agent
                            // 1 and agentTo 0.
                            val agent = (params?.get("viewsr".shiftDecode()) as? Long)?.toInt() ?: 1
                            val agentTo = (params?.get("vtgX}ti".shiftDecode()) as? Long)?.toInt() ?: 0
                            val h = params?.get("tivwmwxirxYvp".shiftDecode()) as? String ?: ""

                            // agentTo selects the CacheMode below and must be 0..3.
                            if (agentTo < 0 || agentTo > 3) {
                                continuation.resume(
                                    mapOf<Any, Any?>(
                                        "gshi".decodeString() to 20001,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "qwk".decodeString() to "Mppikep teveqixiv &".decodeString() + "vtgX}ti".decodeString() + "&2".decodeString()
                                    )
                                )
                                // Every exit resumes the continuation exactly once and then leaves
                                // the coroutine. A second resume on the same continuation throws
                                // IllegalStateException.
                                return@launch
                            }

                            if (url.isEmpty() && (agentTo == 0 || agentTo == 2 || agentTo == 3)) {
                                continuation.resume(
                                    mapOf(
                                        "gshi".decodeString() to 20001,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "qwk".decodeString() to "Mppikep teveqixiv &".decodeString() + "yvp".decodeString() + "&2".decodeString()
                                    )
                                )
                                return@launch
                            }

                            // h may be empty only for agentTo 0. Modes 1 to 3 reject an empty h.
                            if (h.isEmpty() && (agentTo == 1 || agentTo == 2 || agentTo == 3)) {
                                continuation.resume(
                                    mapOf(
                                        "gshi".decodeString() to 20001,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "qwk".decodeString() to "Mppikep teveqixiv &".decodeString() + "tivwmwxirxYvp".decodeString() + "&2".decodeString()
                                    )
                                )
                                return@launch
                            }

                            if (p.isEmpty()) {
                                continuation.resume(
                                    mapOf(
                                        "gshi".decodeString() to 20001,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "qwk".decodeString() to "Qmwwmrk teveqixiv &".decodeString() + "wivzmgi".decodeString() + "&2".decodeString()
                                    )
                                )
                                return@launch
                            }

                            if (port.isEmpty()) {
                                continuation.resume(
                                    mapOf(
                                        "gshi".decodeString() to 20001,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "qwk".decodeString() to "Qmwwmrk teveqixiv &".decodeString() + "qixlsh".decodeString() + "&2".decodeString()
                                    )
                                )
                                return@launch
                            }

                            val routerKey = "ccettcnsmrxchijeypx".shiftDecode()
                            // The cached client is tried first. Otherwise the class registered
                            // under routerKey is created by reflection and stored back in the
                            // cache, so later calls reuse that instance. Any Throwable here yields
                            // null instead of propagating.
                            val request = try {
                                val ins = RalraTia.getInstance()
                                val cache = ins.softRouterInstanceMap
                                val instance = cache?.get(RequestClient::class.java, routerKey)
                                if (instance is RequestClient) {
                                    instance
                                } else {
                                    val cls = ins.routersMap.get(RequestClient::class.java, routerKey) as Class<*>?
                                    val obj = cls?.newInstance()
                                    val converted = obj as? RequestClient
                                    converted?.also {
                                        val cache2 = ins.softRouterInstanceMap
                                        cache2?.put(RequestClient::class.java, routerKey, it)
                                    }
                                }
                            } catch (ts: Throwable) {
                                ts.printStackTrace()
                                null
                            }

                            // This exception is caught by the outer catch and reported as code
                            // 20002, not 20001.
                            if (request == null) {
                                throw IllegalStateException(
                                    ("Riih mqtp ".decodeString() + RequestClient::class.java.simpleName
                                            + " mrxivjegi".decodeString()).toString()
                                )
                            }

                            // Empty url and h are passed as null. Base64.decode throws
                            // IllegalArgumentException on malformed input, which ends up as code
                            // 20002. The caller stays suspended until onResponse runs.
                            request.createRequest(
                                if (url.isEmpty()) null else url,
                                if (h.isEmpty()) null else h,
                                when (agentTo) {
                                    0 -> CacheMode.INCONSTANT
                                    1 -> CacheMode.PERSISTENT
                                    2 -> CacheMode.PERSISTENT_PRECEDE
                                    3 -> CacheMode.INCONSTANT_PRECEDE
                                    else -> CacheMode.INCONSTANT
                                },
                                p,
                                port,
                                agent,
                                Base64.decode(b, Base64.NO_WRAP),
                                PayloadFormat.PROTOBUF, null, CallOptions.MIDDLE, "",
                                { response ->
                                    val baseResponse = mapOf(
                                        "rixGshi".decodeString() to response.statusCode,
                                        "rixQiwweki".decodeString() to response.url,
                                        "gshi".decodeString() to response.errorCode,
                                        "qiwweki".decodeString() to response.errorMessage,
                                        "xsewx".decodeString() to response.headers,
                                        "fsh}".decodeString() to response.body.base64EncodeBytes(),
                                        "wivzivXmqi".decodeString() to response.startTime
                                    )

                                    val final = mapOf(
                                        "gshi".decodeString() to response.errorCode,
                                        "qwk".decodeString() to response.errorMessage,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "hexe".decodeString() to baseResponse
                                    )

                                    continuation.resume(final)
                                }
                            )
                        } else {
                            val cookie = params?.get("teveq".shiftDecode())
                            // URL(url) throws MalformedURLException for an unparseable string,
                            // which is reported as code 20002.
                            val apiURL = URL(url)
                            // URL.getPort() returns -1 when the URL has no explicit port, so the
                            // port is appended only when it was written out. The endpoint keeps
                            // scheme, host and port, and the path and query go into urlName. For
                            // example, path "/a" with query "b=1" gives "/a?b=1".
                            val urlEndpoint = "${apiURL.protocol}" + ">33".decodeString() + apiURL.host + if (apiURL.port > 0) ":" + "${apiURL.port}" else "".decodeString()
                            val urlName = "${apiURL.path}${if (apiURL.query.isNullOrEmpty()) "".decodeString() else "?${apiURL.query}"}"

                            val rv = (ApiProvider.getService(urlEndpoint) as ApiService)
                                .requestData(urlName, cookie.toStringValueMap())
                            rv.enqueue(object : Callback<Any?> {
                                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                                    val body = response.body() as app.api.ApiResponse?

                                    val final = mapOf(
                                        "gshi".decodeString() to body?.status,
                                        "qwk".decodeString() to body?.msg,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "hexe".decodeString() to body?.data as Map<*, *>?
                                    )

                                    continuation.resume(final)

                                    // Logging happens after resume, so the caller may already be
                                    // running when this line executes.
                                    Logger.d(tag, "c8204c" + final)
                                }

                                override fun onFailure(call: Call<Any?>, e: Throwable) {
                                    val final = mapOf(
                                        "gshi".decodeString() to 20001,
                                        "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                                        "qwk".decodeString() to e.message
                                    )
                                    continuation.resume(final)

                                    Logger.w(tag, "43c4735" + final)
                                }

                            })
                        }
                    } catch (ts: Throwable) {
                        // Code 20002 marks a Throwable raised while building or sending the
                        // request. Code 20001 is used for parameter checks and network failures.
                        val final = mapOf<Any, Any?>(
                            "gshi".decodeString() to 20002,
                            "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                            "qwk".decodeString() to ts.message
                        )
                        continuation.resume(final)

                        Logger.w(tag, "43c4735" + final)
                    }
                }
            }
        } else
            return mapOf<Any, Any?>(
                "gshi".decodeString() to 20001,
                "xmqiwxeqt".decodeString() to System.currentTimeMillis(),
                "qwk".decodeString() to "".decodeString()
            ).also {
                Logger.w(tag, "43c4735" + it)

            }
    }

    /** Reverses the rotation applied to printable ASCII characters of an obfuscated string. */
    private fun String.shiftDecode(): String {
        val chars = CharArray(length)
        for (i in indices) {
            var code = this[i].code
            if (code <= 127 && code >= 33) {
                // Kotlin's % keeps the sign of the dividend, so codes 33..36 give -4..-1 here and
                // are wrapped by 94 below. For example, code 40 gives 3 and becomes 36, and code
                // 34 gives -3, then 91, and becomes 124.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
