/*
 * Turns one ResourceInfo, plus a source and a url string, into report fields: the id, both
 * strings, a type label and the subtype.
 */
package app.callback

import app.log2.OrderedStringMap
import app.strings.ReviewConfig.Companion.decodeString
import com.syradex.lib.offline_resource.model.ResourceInfo

class ResourceInfoFiller(
    private val resourceInfo: ResourceInfo,
    private val source: String,
    private val url: String,
) : (OrderedStringMap) -> Unit {
    override fun invoke(map: OrderedStringMap) {
        map[decodeString("xekcmh")] = resourceInfo.id
        map[decodeString("teki")] = source
        map[decodeString("vijiviv")] = url
        map[decodeString("x}ti")] =
            when (resourceInfo.type) {
                1 -> decodeString("wte")
                3 -> decodeString("wwv")
                else -> decodeString("rsvqep")
            }
        map[decodeString("wyfx}ti")] = resourceInfo.subtype.toString()
        map[decodeString("viwypx")] = decodeString("viqsxi")
    }
}
