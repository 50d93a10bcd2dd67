/*
 * Writes one cache event into an OrderedStringMap. It takes the session and timing fields from the
 * shared OfflineWebViewClient and adds the resource type and subtype. Two status codes are derived
 * from the offline and finished flags, followed by the retry count and the client's companion
 * counters.
 */
package app.callback

import app.log2.OrderedStringMap
import app.strings.ReviewConfig.Companion.decodeString
import com.syradex.lib.offline_resource.model.ResourceInfo

class CacheEventFiller(
    private val sessionId: String,
    private val state: OfflineWebViewClient,
    private val resourceType: String,
    private val resourceInfo: ResourceInfo?,
    private val isOffline: Boolean,
    private val isFinished: Boolean,
    private val retryCount: Int,
) : (OrderedStringMap) -> Unit {
    override fun invoke(map: OrderedStringMap) {
        map[decodeString("teki")] = sessionId
        map[decodeString("vijiviv")] = state.referrer
        map[decodeString("xq")] = (System.currentTimeMillis() - state.lastLoadTime).toString()
        map[decodeString("wxexi")] = decodeString("5")
        map[decodeString("x}ti")] = resourceType
        // When resourceInfo is null, ?. gives null and toString() stores the string "null".
        map[decodeString("wyfx}ti")] = resourceInfo?.subtype.toString()
        map[decodeString("viwypx")] = OfflineWebViewClient.Companion.selectFlagCode(isOffline, isFinished)
        // For "ssr" both flags must hold; e.g. isOffline=false, isFinished=true picks "4" here but
        // "5" for any other type.
        map[decodeString("viwypxgshi")] =
            if (resourceType == "ssr") {
                if (isOffline && isFinished) decodeString("5") else decodeString("4")
            } else {
                if (isFinished) decodeString("5") else decodeString("4")
            }
        map[decodeString("xsxepcryq")] = retryCount.toString()
        map[decodeString("viuyiwx")] = OfflineWebViewClient.Companion.notCachedCount.toString()
        map[decodeString("qmqicryppcgsyrx")] = OfflineWebViewClient.Companion.missingMimeCount.toString()
    }
}
