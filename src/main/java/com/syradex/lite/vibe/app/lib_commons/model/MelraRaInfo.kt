/*
 * Holds one integer status, read from JSON key "status" and 0 by default, and prints it behind a
 * prefix rebuilt at runtime.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import FormatUtil.MessageBuilder2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class MelraRaInfo(
    @SerializedName("status") val status: Int = 0,
) {

    override fun toString(): String {
        val builder = StringBuilder()
        // Shift each printable character back to decode the obfuscated prefix
        val chars = CharArray(18)
        for (i in 0 until 18) {
            var code = "TmgoQiMrjs,wxexywA"[i].code
            // Only codes 33 to 127 are remapped and others are copied unchanged; a negative DB.hW
            // result wraps by adding 94 before rebasing at 33.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendTo(chars, builder)
        return MessageBuilder2.appendWithSuffix(builder, status, ')')
    }
}
