/*
 * Holds one count from the fake_video_times key, with a default of 0; toString shifts a
 * 21-character label back into place and appends the count through MessageBuilder2 with a closing
 * parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import FormatUtil.MessageBuilder2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class FakeVideoTimes(@SerializedName("fake_video_times") val times: Int = 0) {

    override fun toString(): String {
        val builder = StringBuilder()
        // Shift the printable characters of the stored label back into place
        val chars = CharArray(21)
        for (i in 0 until 21) {
            var code = "JeoiZmhisXmqiw,xmqiwA"[i].code
            // Printable codes from 33 to 127 are passed through DB.hW, and all other codes are
            // copied into the array untouched.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendChars(chars, builder)
        return MessageBuilder2.appendIntAndClose(builder, times, ')')
    }

}
