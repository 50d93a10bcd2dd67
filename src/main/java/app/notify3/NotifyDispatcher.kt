package app.notify3

import app.alias.DomainAliasCache
import app.analytics3.EventLogger
import app.analytics3.EventType
import app.analytics3.SessionEvent
import app.cache4.AesDecryptor
import app.cache4.CachedResponse
import app.cache4.KeyManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.config.GlobalHolder
import app.encoding.toBase64
import app.filter.AppLogger
import app.json.JsonConfig
import app.strings.ReviewConfig
import app.text.BooleanAppender
import com.syradex.lib.cproxy.Notify
import com.syradex.lib.domain_optimization_api.utils.HttpUrl.Companion.parseUrl
import com.syradex.lib.raynet.base.utils.NetUrl
import com.syradex.lib.scommon.CompressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.net3.EventListener2
import app.net3.PayloadFormat
import app.net3.RpcPayload
import app.net3.ServiceEndpoint
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Each event is handled in its own IO coroutine, so events may finish out of order. A payload can
 * be handled before the key message for its checksum has been stored, and it is then dropped.
 */
object NotifyDispatcher : EventListener2 {

    // subscribed listeners, keyed by url
    @JvmField
    val cacheByUrl = ConcurrentHashMap<String, ConcurrentLinkedDeque<EventListener2>>()
    /**
     * Guards listenersByUrl, a plain LinkedHashMap that several coroutines read and write.
     */
    @JvmField
    val scope = Mutex()
    // notify keys, keyed by url
    @JvmField
    val listenersByUrl = LinkedHashMap<String, ByteArray>()

    /**
     * Returns null both when decryption yields nothing and when it throws. Either way the body is
     * logged as base64 and the caller stops.
     */
    fun decrypt(payload: RpcPayload, key: ByteArray): RpcPayload? {
        var inPay: RpcPayload? = null
        try {
            val data = AesDecryptor.decrypt(payload.data, key)
            if (data == null) {
                val reqBody = payload.data.toBase64()
                val err = ReviewConfig.decodeString("TywlLerhpiv")
                val msg =
                    ReviewConfig.decodeString("higv}txih fsh} AA rypp0 fewi:8hexe>") + reqBody
                AppLogger.error(err, msg)
            } else {
                inPay = payload.copy(data = data)
            }
        } catch (ex: Exception) {
            val reqBody = payload.data.toBase64()
            val err = ReviewConfig.decodeString("TywlLerhpiv")
            val msg =
                ReviewConfig.decodeString("higshi tywl qiwweki jemp% ") + ex.message + ReviewConfig.decodeString(
                    "0 fewi:8hexe>"
                ) + reqBody
            AppLogger.error(err, msg)
        }
        return inPay
    }

    /**
     * Only gzip is unpacked, and the copy is marked COMPRESS_TYPE_NONE. Any other compression type
     * passes through unchanged. Null means the gunzip failed.
     */
    fun decompress(inPay: RpcPayload): RpcPayload? {
        var out: RpcPayload? = inPay
        if (inPay.compression == CompressType.COMPRESS_TYPE_GZIP) {
            val unzipped = ReviewConfig.gunzipIfCompressed(inPay.data)
            if (unzipped == null) {
                val err = ReviewConfig.decodeString("TywlLerhpiv")
                val msg =
                    ReviewConfig.decodeString("higsqtviww tywl qiwweki jemp% fsh}>") + inPay.data.toBase64()
                AppLogger.error(err, msg)
                out = null
            } else {
                out = inPay.copy(data = unzipped, compression = CompressType.COMPRESS_TYPE_NONE)
            }
        }
        return out
    }

    override fun onEvent(endpoint: ServiceEndpoint, payload: RpcPayload) {
        CoroutineScope(Dispatchers.IO).launch {
            // A key message is decrypted with the session key for the aliased url. Its key is then
            // stored under the raw checksum, because later lookups use the raw checksum.
            if (payload.key == "cproxy.Notify") {
                val url = payload.checksum.parseUrl()
                var host = url.host
                host = DomainAliasCache.resolveAlias(host)
                val aliasedUrl = url.copy(host = host).toString()
                val session = suspendCoroutineUninterceptedOrReturn<CachedResponse> { KeyManager.getSession(aliasedUrl, it) }
                // return@launch ends only this event's coroutine.
                val inPay = decrypt(payload, session.body) ?: return@launch
                val out = decompress(inPay) ?: return@launch
                // The format is taken from inPay.meta. The copy made by decompress does not change
                // meta.
                val notify = if (inPay.meta == PayloadFormat.PROTOBUF) {
                    Notify.ADAPTER.decode(out.data)
                } else {
                    JsonConfig.GSON.getAdapter(Notify::class.java).fromJson(out.data.toString(Charsets.UTF_8))
                }
                val err = ReviewConfig.decodeString("TywlLerhpiv")
                val msg = ReviewConfig.decodeString("vigimzi rsxmj} oi} ")
                AppLogger.info(err, msg)
                scope.withLock {
                    listenersByUrl.put(payload.checksum, notify.notify_ent_key.toByteArray(Charsets.UTF_8))
                }
                return@launch
            }
            // A payload with no stored key for its checksum is reported both to the log and as a
            // session event.
            val notifyEntKey: ByteArray = scope.withLock {
                listenersByUrl.get(payload.checksum)
            } ?: run {
                val err = ReviewConfig.decodeString("TywlLerhpiv")
                val msg = payload.checksum + ReviewConfig.decodeString(" rsxmj}Oi} {ew rypp%")
                AppLogger.error(err, msg)
                val msgTwo = payload.checksum + " rsxmj}Oi} {ew rypp%"
                EventLogger.send(SessionEvent(endpoint.region, endpoint.serviceName, endpoint.routeKey, EventType.NOTIFY_DECRYPT_KEY, msgTwo))
                return@launch
            }
            val inPay = decrypt(payload, notifyEntKey) ?: return@launch
            val out = decompress(inPay) ?: return@launch
            val masterCfg = GlobalHolder.config
            if (masterCfg.verbose){
                val err = ReviewConfig.decodeString("TywlLerhpiv")
                val msg = ReviewConfig.decodeString("rix{svo tywl\uFF1A\u2199\uFE0F") + out
                AppLogger.info(err, msg)
            }
            val urlOriginal = payload.checksum.parseUrl()
            val original = urlOriginal.copy(host = DomainAliasCache.resolveAlias(urlOriginal.host)).toString()
            val url = NetUrl.UrlParser.parse(original)
            // This query parameter is dropped so the lookup key matches how listeners are keyed.
            url.queryParams.remove(ReviewConfig.decodeString("ymh"))
            val urlToFind = url.toString()
            // forEach returns Unit, so the warning runs only when no deque exists for the url. An
            // empty deque delivers nothing and logs nothing.
            cacheByUrl.get(urlToFind)?.forEach {
                it.onEvent(endpoint, out)
            } ?: run {
                // When aliasing changed the url, the warning shows both the original and the
                // rewritten form.
                val uriPart =
                    if (original != payload.checksum) (BooleanAppender.newBuilder(original)
                        .append(ReviewConfig.decodeString(" 1B ")).append(url)).toString()
                    else original
                val err = ReviewConfig.decodeString("TywlLerhpiv")
                val msg = ReviewConfig.decodeString("rs wyfwgvmfiv jsv ") + uriPart
                AppLogger.warn(err, msg)
            }
        }
    }
}
