/*
 * Holds one integer read from the stay_room_sec key; toString rebuilds a 28-character label by
 * shifting each printable code and appends the value with a closing parenthesis through
 * MessageBuilder2.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import FormatUtil.MessageBuilder2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class GameGuideConfig(
    @SerializedName("stay_room_sec") val stayRoomSec: Int = 0
) {

    override fun toString(): String {
        val builder = StringBuilder()
        // Shift the printable characters of the stored label back into place
        val chars = CharArray(28)
        for (i in 0 until 28) {
            var code = "KeqiKymhiGsrjmk,wxe}VssqWigA"[i].code
            // Codes below 33 or above 127 skip DB.hW and are stored in the array unchanged.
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
        return MessageBuilder2.appendIntAndClose(builder, stayRoomSec, ')')
    }
}
