/*
 * Wraps a WsUrl under the JSON key data, so Gson can map a body whose data object holds the
 * websocket endpoint.
 */
package com.syradex.lite.vibe.app.lib_commons.websocket.data

import Builders.CharArrayAppender

import androidx.appcompat.widget.DB

import com.google.gson.annotations.SerializedName

data class WsBody(
    @SerializedName("data")
    val data: WsUrl
) {
    override fun toString(): String {
        val builder = StringBuilder()
        // Label is kept obfuscated and decoded character by character
        val chars = CharArray(12)
        // Each of the 12 label characters coded 33 to 127 goes through DB.hW, a negative result is
        // raised by 94, and 33 is added. The label is then followed by data, printed via
        // WsUrl.toString(), and a closing parenthesis.
        for (index in 0 until 12) {
            var code = "[wFsh},hexeA"[index].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        CharArrayAppender.appendChars(chars, builder)
        return builder
            .append(data)
            .append(')')
            .toString()
    }
}
