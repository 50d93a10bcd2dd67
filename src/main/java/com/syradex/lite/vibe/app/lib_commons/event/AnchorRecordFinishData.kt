/*
 * Event payload carrying an integer status. Its toString rebuilds a 30-character label one
 * character at a time, then appends the status and a closing parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.event

import Builders.CharArrayAppender
import FormatUtil.MessageBuilder2
import androidx.appcompat.widget.DB

data class AnchorRecordFinishData(
    var status: Int = 0,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        // 逐字符还原混淆的文本
        val chars = CharArray(30)
        for (i in 0 until 30) {
            var code = "ErglsvVigsvhJmrmwlHexe,wxexywA"[i].code
            // Only codes 33..127 are transformed; any other character is copied unchanged.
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
        return MessageBuilder2.appendAndBuild(builder, status, ')')
    }
}
