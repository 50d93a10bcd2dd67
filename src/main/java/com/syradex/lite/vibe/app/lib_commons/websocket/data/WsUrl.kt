/*
 * Holds the websocket endpoint, read from the JSON key ws_point into the nullable wsUrl.
 */
package com.syradex.lite.vibe.app.lib_commons.websocket.data

import Builders.CharArrayAppender

import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB

import com.google.gson.annotations.SerializedName

data class WsUrl(
    @SerializedName("ws_point")
    val wsUrl: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        // Label is kept obfuscated and decoded character by character
        val chars = CharArray(12)
        // Applies the same character transform as WsBody's label loop to a different 12-character
        // string. The result is written ahead of wsUrl and the closing parenthesis passed to
        // al_2.al.
        for (index in 0 until 12) {
            var code = "[wYvp,{wYvpA"[index].code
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
        return al_2.al(builder, wsUrl, ')')
    }
}
