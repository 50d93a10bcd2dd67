/*
 * Fills an OrderedStringMap with the same session, timing, type and counter fields as the cache
 * event. Where the event stores derived status codes, it stores the caller's error message and
 * detail text as given.
 */
package app.callback

import app.log2.OrderedStringMap
import app.strings.ReviewConfig.Companion.decodeString
import com.syradex.lib.offline_resource.model.ResourceInfo

class CacheMessageFiller(
    private val sessionId: String,
    private val state: OfflineWebViewClient,
    private val resourceType: String,
    private val resourceInfo: ResourceInfo?,
    private val errorMessage: String,
    private val detail: String,
) : (OrderedStringMap) -> Unit {
    override fun invoke(map: OrderedStringMap) {
        map[decodeString("teki")] = sessionId
        map[decodeString("vijiviv")] = state.referrer
        map[decodeString("xq")] = (System.currentTimeMillis() - state.lastLoadTime).toString()
        map[decodeString("wxexi")] = decodeString("5")
        map[decodeString("x}ti")] = resourceType
        map[decodeString("wyfx}ti")] = resourceInfo?.subtype.toString()
        map[decodeString("viwypx")] = errorMessage
        map[decodeString("viwypxgshi")] = detail
        // Both counters are read from the companion when invoke runs, not when the filler is
        // built.
        map[decodeString("viuyiwx")] = OfflineWebViewClient.Companion.notCachedCount.toString()
        map[decodeString("qmqicryppcgsyrx")] = OfflineWebViewClient.Companion.missingMimeCount.toString()
    }
}
