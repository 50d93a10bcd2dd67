/*
 * Fills an OrderedStringMap like the basic event filler, with the same fixed codes, and adds the
 * given count as text.
 */
package app.callback

import app.log2.OrderedStringMap
import app.strings.ReviewConfig.Companion.decodeString

class CountEventFiller(
    private val sessionId: String,
    private val state: OfflineWebViewClient,
    private val count: Int,
) : (OrderedStringMap) -> Unit {
    override fun invoke(map: OrderedStringMap) {
        map[decodeString("teki")] = sessionId
        map[decodeString("vijiviv")] = state.referrer
        // Milliseconds since state.lastLoadTime, measured when invoke runs.
        map[decodeString("xq")] = (System.currentTimeMillis() - state.lastLoadTime).toString()
        map[decodeString("wxexi")] = decodeString("4")
        map[decodeString("viwypx")] = decodeString("4")
        map[decodeString("viwypxgshi")] = decodeString("4")
        map[decodeString("xsxepcryq")] = count.toString()
    }
}
