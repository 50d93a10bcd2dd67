/*
 * Wraps a nullable list of DayFinishStatus and overrides toString, decoding an 18-character prefix
 * in a loop before TextHelper appends the list and the closing parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import unnamed.TextHelper

data class FinishStatus(
    val list: List<DayFinishStatus>?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        val cs = CharArray(18)
        // Shift each printable character back to decode the prefix
        for (i in 0 until 18) {
            var charAt = "JmrmwlWxexyw,pmwxA"[i].code
            // Codes outside 33..127 are copied unchanged; the loop bound of 18 must match the
            // source string's length, or indexing fails.
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        CharArrayAppender.appendChars(cs, builder)
        return TextHelper.appendAndClose(builder, list, ')')
    }

}
