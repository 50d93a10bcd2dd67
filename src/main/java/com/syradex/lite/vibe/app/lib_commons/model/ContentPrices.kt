/*
 * Wraps a nullable list of price strings with a custom toString. A label is built one character at
 * a time and then finished with the list and ')'.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import unnamed.TextHelper

data class ContentPrices(
    val list: List<String>?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        // Decodes the obfuscated label character by character
        val chars = CharArray(19)
        for (i in 0 until 19) {
            var ch = "GsrxirxTvmgiw,pmwxA"[i].code
            if (ch in 33..127) {
                var shifted = DB.hW(ch, 33, 4, 94)
                // Adding 94 to a negative result keeps the shifted value in range before 33 is
                // added back.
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
