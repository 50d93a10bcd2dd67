/*
 * Returns the text of an id before its first one-character delimiter.
 */
package com.syradex.lite.vibe.app.lib_commons.database

/**
 * 取字符串中第一个分隔符之前的部分，分隔符由下方逐字符还原得到。
 */
object FirstSegmentSplitter : (String) -> CharSequence {
    override fun invoke(id: String): CharSequence {
        var code = " "[0].code
        // A space (code 32) lies outside 33..127, so it stays unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            val remainder = code % 94
            code = (if (remainder < 0) remainder + 94 else remainder) + 33
        }
        val delimiter = String(charArrayOf(code.toChar()))
        // split never returns an empty list, so [0] never throws.
        return id.split(delimiter)[0]
    }
}
