/*
 * Fills a caller-supplied OrderedStringMap with the session id, the client's referrer, the
 * milliseconds since its last load, and three fixed coded values.
 */
package app.callback

import app.log2.OrderedStringMap
import app.strings.ReviewConfig.Companion.decodeString

class BasicEventFiller(
    private val sessionId: String,
    private val state: OfflineWebViewClient,
) : (OrderedStringMap) -> Unit {
    override fun invoke(map: OrderedStringMap) {
        map[decodeString("teki")] = sessionId
        map[decodeString("vijiviv")] = state.referrer
        // Elapsed time is read when invoke runs, so filling the same map later gives a larger
        // value.
        map[decodeString("xq")] = (System.currentTimeMillis() - state.lastLoadTime).toString()
        map[decodeString("wxexi")] = decodeString("4")
        map[decodeString("viwypx")] = decodeString("4")
        map[decodeString("viwypxgshi")] = decodeString("4")
    }
}
