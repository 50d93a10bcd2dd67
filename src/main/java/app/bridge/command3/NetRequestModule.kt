/*
 * Serves network requests issued from JS. sendRequest reads the url, data and option keys from the
 * params map, then takes one of two routes. It either sends a Retrofit call through an ApiService
 * built for the URL's origin, or hands the request to a RequestClient implementation found through
 * RalraTia. Each route turns its outcome into seven key/value pairs and resumes the suspended
 * caller through ResponseFactory.success or ResponseFactory.respond. Bad or missing parameters
 * resume early with code 20001, and config supplies fallback url and tag values when params lack
 * them.
 */
package app.bridge.command3

import android.util.Xml
import app.net3.CallOptions
import androidx.appcompat.widget.DB
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import app.api2.ApiService
import app.api2.ServiceFactory
import app.archive.Log2
import app.bridge.api.BridgeChannel as LogEntry
import app.collections.CollectionUtils
import app.device.JsonUtil
import app.jsbridge.api.JsHandler
import hex.ApiResponse as ApiResult
import app.net3.CacheMode
import app.net3.PayloadFormat
import kotlin.Pair as Pair2
import app.room.query.DownloadDiagnostics
import app.rpc.RequestClient
import app.text.StringDecoder
import bridge.json.ResponseFactory
import com.google.gson.JsonElement
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.js_bridge.model.JsResponseBody
import java.io.StringReader
import java.net.URL
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParser

/**
 * 网络请求模块
 * 提供给 JS 调用的统一网络请求接口
 *
 * 路由策略：
 * - 旧式请求：通过 ApiService 直接请求
 * - 其他请求：通过 RalraTia 提供的 RequestClient（带缓存策略、重试）
 */
class NetRequestModule(private val config: LogEntry) : JsHandler {

    companion object {
        /**
         * 处理器名称
         */
        @JvmField
        val NAME = "netRequest"
    }

    /**
     * Builds the handler name from a fixed ten-character literal. Each character with a code from
     * 33 to 127 goes through DB.hW with the constants 33, 4 and 94; a negative result is lifted by
     * 94, and 33 is then added back. Characters outside that range are copied unchanged.
     */
    override fun name(): String {
        val chars = CharArray(10)
        for (i in 0 until 10) {
            var c = "rixViuyiwx"[i].code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }

    /**
     * Suspends the caller and does the work in a new coroutine on Dispatchers.IO. The caller is
     * resumed from a validation branch, a Retrofit callback, the RequestClient callback or the
     * outer catch. Every early exit resumes before return@launch, because a path that returned
     * without resuming would leave the caller suspended.
     */
    override suspend fun sendRequest(params: Map<String, Any?>?): JsResponseBody {
        // Logs the raw params map before any parsing or validation.
        Log2.d("cdd89", "c859615" + params)
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // ==================== 提取参数 ====================
                    var urlRaw = params?.get(decodeKey("yvp")) as? String
                    // The url is taken from params only when it is a String. A missing or
                    // non-String value falls back to config.message, and a null there becomes an
                    // empty string.
                    if (urlRaw == null) {
                        urlRaw = config.message
                    }
                    val url = urlRaw ?: ""

                    var dataRaw: Map<String, Any>? = null
                    // The cast checks only that the value is a Map, since generic types are
                    // erased. A non-Map value throws ClassCastException and resumes with code
                    // 20001, while a missing value yields null and becomes an empty map.
                    try {
                        dataRaw = params?.get(decodeKey("teveq")) as Map<String, Any>?
                    } catch (e: Exception) {
                        val errorMsg = StringDecoder.decode("Mppikep teveqixiv &") + decodeKey("teveq") + StringDecoder.decode("&2")
                        continuation.resume(ResponseFactory.respond(null, 20001, errorMsg))
                        return@launch
                    }
                    val data: Map<String, Any> = dataRaw ?: emptyMap()
                    // The legacy flag is read with as? Long, so only a nonzero Long selects the
                    // legacy route. A missing flag, zero, or a number of another type falls
                    // through to the RequestClient route.
                    val useLegacy = params?.get(decodeKey("mwSph")) as? Long

                    // ==================== 路由判断 ====================
                    if (useLegacy != null && useLegacy.toInt() != 0) {
                        // === 旧式请求：通过 ApiService 直接请求 ===
                        if (url.isEmpty()) {
                            // The legacy route always needs a url because it is split into origin
                            // and path below. The RequestClient route checks url only for some
                            // cache strategies.
                            val errorMsg = StringDecoder.decode("Qmwwmrk teveqixiv &") + decodeKey("yvp") + StringDecoder.decode("&2")
                            continuation.resume(ResponseFactory.respond(null, 20001, errorMsg))
                            return@launch
                        }

                        // URL throws MalformedURLException on text it cannot parse. The outer
                        // catch turns that into a -1 error result.
                        val parsed = URL(url)
                        // The origin is protocol, separator and host, with ":port" added only for
                        // an explicit port, since URL.getPort returns -1 when none is given.
                        // Example: a URL with port 8443, path /a/b and query x=1 gives an origin
                        // ending in ":8443" and a path of "/a/b?x=1".
                        val baseUrl = "${parsed.protocol}${StringDecoder.decode(">33")}${parsed.host}${if (parsed.port > 0) ":" + parsed.port else StringDecoder.decode("")}"
                        // "?" and the query are appended only when the query is non-empty, so an
                        // empty query never leaves a trailing "?".
                        val path = "${parsed.path}${if (parsed.query != null && parsed.query.isNotEmpty()) "?" + parsed.query else StringDecoder.decode("")}"

                        // If the factory returns another type, the cast throws ClassCastException,
                        // which is handled by the outer catch.
                        val service = ServiceFactory.createService(baseUrl) as ApiService

                        // 将 data 转为 Map<String, Any?>，过滤 null 值
                        val filteredData = mutableMapOf<String, Any?>()
                        // Null values are dropped before the map is handed to service.request.
                        for ((key, value) in data) {
                            if (value != null) filteredData[key] = value
                        }

                        val call = service.request(path, filteredData)
                        // enqueue returns at once and the launched coroutine ends here. The caller
                        // stays suspended until one of the two callbacks resumes it.
                        call.enqueue(object : ApiCallback<ApiResult<JsonElement>?> {
                            override fun onFailure(call: ApiCall<ApiResult<JsonElement>?>, t: Throwable) {
                                // On a transport failure, both the HTTP-level and body-level codes
                                // are -1 and the message comes from the throwable. The other text
                                // entries are empty strings and the time entry is 0.
                                val errorMap = CollectionUtils.toMap(
                                    Pair2<String?, Any?>(StringDecoder.decode("rixGshi"), -1),
                                    Pair2<String?, Any?>(StringDecoder.decode("rixQiwweki"), StringDecoder.decode("")),
                                    Pair2<String?, Any?>(StringDecoder.decode("gshi"), -1),
                                    Pair2<String?, Any?>(StringDecoder.decode("qiwweki"), t.message),
                                    Pair2<String?, Any?>(StringDecoder.decode("xsewx"), StringDecoder.decode("")),
                                    Pair2<String?, Any?>(StringDecoder.decode("fsh}"), StringDecoder.decode("")),
                                    Pair2<String?, Any>(StringDecoder.decode("wivzivXmqi"), 0)
                                )
                                continuation.resume(
                                    ResponseFactory.respond(errorMap, -1, t.message)
                                )
                            }

                            // body() can be null, so each body-derived entry has a fallback:
                            // status 0 on success or -1 on error, and an empty message. With a
                            // null body, null is passed on to JsonUtil.toJson.
                            override fun onResponse(call: ApiCall<ApiResult<JsonElement>?>, response: ApiResponse<ApiResult<JsonElement>?>) {
                                val parsedBody = response.body()
                                val rawResponse = response.raw()

                                // Success is decided by the raw HTTP status (200 to 299), not by
                                // the status inside the body. A 200 whose body carries an error
                                // status therefore still goes through ResponseFactory.success.
                                if (rawResponse.isSuccessful) {
                                    // The body's data is serialized to JSON and then
                                    // base64-encoded. The time entry is the current wall-clock
                                    // time in milliseconds.
                                    val successMap = CollectionUtils.toMap(
                                        Pair2<String?, Any?>(StringDecoder.decode("rixGshi"), rawResponse.code),
                                        Pair2<String?, Any?>(StringDecoder.decode("rixQiwweki"), StringDecoder.decode("")),
                                        Pair2<String?, Any?>(StringDecoder.decode("gshi"), parsedBody?.getStatus() ?: 0),
                                        Pair2<String?, Any?>(StringDecoder.decode("qiwweki"), parsedBody?.getMsg() ?: StringDecoder.decode("")),
                                        Pair2<String?, Any?>(StringDecoder.decode("xsewx"), StringDecoder.decode("")),
                                        Pair2<String?, Any?>(StringDecoder.decode("fsh}"), DownloadDiagnostics.base64EncodeString(JsonUtil.toJson(parsedBody?.getData()))),
                                        Pair2<String?, Any>(StringDecoder.decode("wivzivXmqi"), System.currentTimeMillis())
                                    )
                                    continuation.resume(
                                        ResponseFactory.success(successMap, null)
                                    )
                                } else {
                                    // For a non-2xx status the same seven pairs carry the real
                                    // HTTP code. The caller gets code -1 and the body message,
                                    // which is null when there is no body.
                                    val errorMap = CollectionUtils.toMap(
                                        Pair2<String?, Any?>(StringDecoder.decode("rixGshi"), rawResponse.code),
                                        Pair2<String?, Any?>(StringDecoder.decode("rixQiwweki"), StringDecoder.decode("")),
                                        Pair2<String?, Any?>(StringDecoder.decode("gshi"), parsedBody?.getStatus() ?: -1),
                                        Pair2<String?, Any?>(StringDecoder.decode("qiwweki"), parsedBody?.getMsg() ?: StringDecoder.decode("")),
                                        Pair2<String?, Any?>(StringDecoder.decode("xsewx"), StringDecoder.decode("")),
                                        Pair2<String?, Any?>(StringDecoder.decode("fsh}"), DownloadDiagnostics.base64EncodeString(JsonUtil.toJson(parsedBody?.getData()))),
                                        Pair2<String?, Any>(StringDecoder.decode("wivzivXmqi"), System.currentTimeMillis())
                                    )
                                    continuation.resume(
                                        ResponseFactory.respond(errorMap, -1, parsedBody?.getMsg())
                                    )
                                }
                            }
                        })
                    } else {
                        // === 通过 RequestClient 请求 ===
                        val tag = params?.get(decodeKey("tivwmwxirxYvp")) as? String ?: config.tag ?: ""
                        // group and action get no fallback from config. They default to empty
                        // strings and are rejected below when empty.
                        val group = params?.get(decodeKey("wivzmgi")) as? String ?: ""
                        val action = params?.get(decodeKey("qixlsh")) as? String ?: ""
                        // maxRetries defaults to 1 and the cache strategy to 0 when a value is
                        // missing or is not a Long. Long values are narrowed with toInt.
                        val maxRetries = (params?.get(decodeKey("viewsr")) as? Long)?.toInt() ?: 1
                        val cacheStrategyRaw = (params?.get(decodeKey("vtgX}ti")) as? Long)?.toInt() ?: 0

                        // 参数校验
                        var cacheStrategy = cacheStrategyRaw

                        // Only 0 to 3 are accepted. For example, 4 or -1 resumes with 20001 and an
                        // error naming the strategy key.
                        if (cacheStrategy < 0 || cacheStrategy > 3) {
                            val errorMsg = StringDecoder.decode("Mppikep teveqixiv &") + decodeKey("vtgX}ti") + StringDecoder.decode("&2")
                            continuation.resume(ResponseFactory.respond(null, 20001, errorMsg))
                            return@launch
                        }

                        // 根据缓存策略校验对应参数
                        if (url.isEmpty() && (cacheStrategy == 0 || cacheStrategy == 2 || cacheStrategy == 3)) {
                            // url is needed for strategies 0, 2 and 3, and tag for 1, 2 and 3. So
                            // strategy 1 may run without a url and strategy 0 without a tag, while
                            // 2 and 3 need both.
                            val errorMsg = StringDecoder.decode("Mppikep teveqixiv &") + decodeKey("yvp") + StringDecoder.decode("&2")
                            continuation.resume(ResponseFactory.respond(null, 20001, errorMsg))
                            return@launch
                        }

                        if (tag.isEmpty() && (cacheStrategy == 1 || cacheStrategy == 2 || cacheStrategy == 3)) {
                            val errorMsg = StringDecoder.decode("Mppikep teveqixiv &") + decodeKey("tivwmwxirxYvp") + StringDecoder.decode("&2")
                            continuation.resume(ResponseFactory.respond(null, 20001, errorMsg))
                            return@launch
                        }

                        // group and action are required whatever the strategy.
                        if (group.isEmpty()) {
                            val errorMsg = StringDecoder.decode("Qmwwmrk teveqixiv &") + decodeKey("wivzmgi") + StringDecoder.decode("&2")
                            continuation.resume(ResponseFactory.respond(null, 20001, errorMsg))
                            return@launch
                        }

                        if (action.isEmpty()) {
                            val errorMsg = StringDecoder.decode("Qmwwmrk teveqixiv &") + decodeKey("qixlsh") + StringDecoder.decode("&2")
                            continuation.resume(ResponseFactory.respond(null, 20001, errorMsg))
                            return@launch
                        }

                        // 获取软路由 RequestClient 实例：先查缓存，没有则实例化实现类并放入缓存
                        val requestClientClass = RequestClient::class.java
                        // The same decoded key is used for the cached-instance lookup, the
                        // implementation-class lookup and the cache put.
                        val clientKey = decodeKey("ccettcnsmrxchijeypx")
                        val client: RequestClient? = try {
                            val ralraTia = RalraTia.getInstance()
                            // When softRouterInstanceMap is null, the lookup and the put are both
                            // skipped, so every call builds a fresh instance.
                            var instance = ralraTia.softRouterInstanceMap?.get(requestClientClass, clientKey) as? RequestClient
                            if (instance == null) {
                                // newInstance needs an accessible no-argument constructor;
                                // otherwise it throws and the catch below yields null.
                                val implClass = ralraTia.routersMap.get(requestClientClass, clientKey) as Class<*>?
                                instance = implClass?.newInstance() as? RequestClient
                                if (instance != null) {
                                    // The new instance is stored so later calls reuse it instead
                                    // of reflecting again.
                                    ralraTia.softRouterInstanceMap?.put(requestClientClass, clientKey, instance)
                                }
                            }
                            instance
                        } catch (e: Throwable) {
                            // Any Throwable during lookup is printed and turned into null, which
                            // the check below handles.
                            e.printStackTrace()
                            null
                        }

                        if (client == null) {
                            // This is thrown inside the outer try, so the caller gets a -1 error
                            // result carrying this message rather than an uncaught exception.
                            throw IllegalStateException(
                                StringDecoder.decode("Riih mqtp ") + requestClientClass.simpleName + StringDecoder.decode(" mrxivjegi")
                            )
                        }

                        // The else branch only makes the when complete, because values outside 0
                        // to 3 were already rejected above.
                        val unifiedStrategy = when (cacheStrategy) {
                            0 -> CacheMode.INCONSTANT
                            1 -> CacheMode.PERSISTENT
                            2 -> CacheMode.PERSISTENT_PRECEDE
                            3 -> CacheMode.INCONSTANT_PRECEDE
                            else -> CacheMode.INCONSTANT
                        }

                        // Empty url and tag are passed as null. data is serialized to JSON and
                        // encoded as UTF-8 bytes. The trailing lambda is the only place this route
                        // resumes the caller.
                        client.createRequest(
                            url.ifEmpty { null },
                            tag.ifEmpty { null },
                            unifiedStrategy,
                            group,
                            action,
                            maxRetries,
                            JsonUtil.toJson(data).toByteArray(),
                            PayloadFormat.JSON, null, CallOptions.MIDDLE, "",
                            { response ->
                                // 匹配到特定片段时，从中解析出指定标签的文本
                                var actualUrl = ""
                                // When response.url is null, actualUrl stays empty.
                                response.url?.let { rawUrl ->
                                    if (rawUrl.contains(StringDecoder.decode("@lxqpB"))) {
                                        // When the url contains a marker fragment, a regex takes
                                        // the first match. An XML pull parser then scans it for
                                        // the first start tag whose name equals a decoded key and
                                        // uses that tag's text. No match, no such tag or any parse
                                        // exception gives an empty string.
                                        actualUrl = run {
                                            try {
                                                val pattern = Pattern.compile(StringDecoder.decode(",Cw-@lxqp_bBa.B2.C@3lxqpB"))
                                                val matcher = pattern.matcher(rawUrl)
                                                val matched = if (matcher.find()) matcher.group() else null

                                                if (matched != null && !matched.isNullOrEmpty()) {
                                                    // Android's Xml.newPullParser reads the matched
                                                    // fragment through a StringReader.
                                                    val parser = Xml.newPullParser()
                                                    parser.setInput(StringReader(matched))
                                                    var eventType = parser.eventType

                                                    while (eventType != XmlPullParser.END_DOCUMENT) {
                                                        if (eventType == XmlPullParser.START_TAG) {
                                                            if (decodeKey("xmxpi") == parser.getName()) {
                                                                val text = parser.nextText()
                                                                // return@run leaves the block at the first matching
                                                                // tag and skips the remaining events.
                                                                return@run text
                                                            }
                                                        }
                                                        // The loop advances event by event until
                                                        // END_DOCUMENT, so a fragment without the tag yields
                                                        // an empty string.
                                                        eventType = parser.next()
                                                    }
                                                    ""
                                                } else {
                                                    ""
                                                }
                                            } catch (e: Exception) {
                                                ""
                                            }
                                        }
                                    } else {
                                        // A url without the marker is used unchanged.
                                        actualUrl = rawUrl
                                    }
                                }

                                // Unlike the legacy route, the headers, the base64 of the raw body
                                // bytes and the start time all come from the RequestClient
                                // response. actualUrl goes both into the map and into the message
                                // argument.
                                val successMap = CollectionUtils.toMap(
                                    Pair2<String?, Any?>(StringDecoder.decode("rixGshi"), response.statusCode),
                                    Pair2<String?, Any?>(StringDecoder.decode("rixQiwweki"), actualUrl),
                                    Pair2<String?, Any?>(StringDecoder.decode("gshi"), response.errorCode),
                                    Pair2<String?, Any?>(StringDecoder.decode("qiwweki"), response.errorMessage),
                                    Pair2<String?, Any?>(StringDecoder.decode("xsewx"), response.headers),
                                    Pair2<String?, Any?>(StringDecoder.decode("fsh}"), DownloadDiagnostics.base64EncodeBytes(response.body)),
                                    Pair2<String?, Any>(StringDecoder.decode("wivzivXmqi"), response.startTime)
                                )
                                // Success is decided by response.isSuccessful(). On failure the
                                // response's statusCode is passed as the result code.
                                if (response.isSuccessful()) {
                                    continuation.resume(
                                        ResponseFactory.success(successMap, actualUrl)
                                    )
                                } else {
                                    continuation.resume(
                                        ResponseFactory.respond(
                                            successMap,
                                            response.statusCode,
                                            actualUrl
                                        )
                                    )
                                }
                            }
                        )
                    }
                } catch (e: Throwable) {
                    // Catches any Throwable from the whole block: URL parsing, casts, service
                    // creation or a missing client. The result has the same shape as the onFailure
                    // map, with -1 codes and the exception message.
                    val errorMap = CollectionUtils.toMap(
                        Pair2<String?, Any?>(StringDecoder.decode("rixGshi"), -1),
                        Pair2<String?, Any?>(StringDecoder.decode("rixQiwweki"), StringDecoder.decode("")),
                        Pair2<String?, Any?>(StringDecoder.decode("gshi"), -1),
                        Pair2<String?, Any?>(StringDecoder.decode("qiwweki"), e.message),
                        Pair2<String?, Any?>(StringDecoder.decode("xsewx"), StringDecoder.decode("")),
                        Pair2<String?, Any?>(StringDecoder.decode("fsh}"), StringDecoder.decode("")),
                        Pair2<String?, Any>(StringDecoder.decode("wivzivXmqi"), 0)
                    )
                    continuation.resume(
                        ResponseFactory.respond(errorMap, -1, e.message)
                    )
                }
            }
        }
    }
}

// 还原按字符位移编码的字符串
private fun decodeKey(encoded: String): String {
    // Each character with a code from 33 to 127 becomes ((c - 37) mod 94) + 33, a shift back by
    // four within the 94-character printable range with wraparound. Other characters are copied
    // unchanged. Example: 'a' (97) gives 60 + 33 = 93, which is ']'.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give negative values.
            // These are lifted by 94 below; for example, '$' (36) gives -1, then 93, then 126,
            // which is '~'.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
