/*
 * Wraps a nullable list of ContentData and builds its toString text from a label made in a
 * character loop. TextHelper.appendAndClose then appends the list and ')' to that label.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import unnamed.TextHelper

data class ContentDataList(
    val list: List<ContentData>?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        // Decodes the obfuscated label character by character
        val chars = CharArray(21)
        for (i in 0 until 21) {
            var ch = "GsrxirxHexePmwx,pmwxA"[i].code
            // Only codes in 33..127 are changed and the rest are copied as they are. A negative
            // result is raised by 94, which keeps the final code at 33 or more.
            if (ch in 33..127) {
                var shifted = DB.hW(ch, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                ch = shifted + 33
            }
            chars[i] = ch.toChar()
        }
        CharArrayAppender.appendTo(chars, sb)
        return TextHelper.appendAndClose(sb, list, ')')
    }
}
