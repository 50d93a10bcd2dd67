/*
 * Holds a mutable SVGA entry with URL, original dimensions and size, and an untyped video entity;
 * clear and release leave the fields unchanged, and toString labels it SVGARecord.
 */
package coroutine

import app.record.Record

data class SvgaRecord(

    var url: String? = null,

    var originWidth: Int = 0,

    var originHeight: Int = 0,

    var originSize: Int = 0,

    var svgaVideoEntity: Any? = null
) : Record() {

    override fun clear() {

    }

    override fun release() {

    }

    override fun toString(): String {
        return "SVGARecord(url=$url, originWidth=$originWidth, originHeight=$originHeight, originSize=$originSize, svgaVideoEntity=$svgaVideoEntity)"
    }
}
