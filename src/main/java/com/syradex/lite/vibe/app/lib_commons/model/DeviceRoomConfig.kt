/*
 * Carries a room id and a count of opened chats; toString appends a decoded label and then both
 * values through three helper calls in a fixed order, ending with a closing parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import codec.StringCodec
import FormatUtil.MessageBuilder2
import androidx.appcompat.widget.DB
import unnamed.ImageProxyHelper

data class DeviceRoomConfig(
    val roomId: String = run {
        // Shift the printable characters of the stored default back into place
        val chars = CharArray(0)
        /**
         * The loop runs zero times here, so the default roomId is built from a zero-length array
         * and the shift step never executes.
         */
        for (i in 0 until 0) {
            var code = ""[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        String(chars)
    },
    val partOpenChatCount: Int = 0
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("HizmgiVssqGsrjmk,vssqMhA"))
        ImageProxyHelper.append(builder, roomId, "0 tevxStirGlexGsyrxA")
        return MessageBuilder2.appendIntAndClose(builder, partOpenChatCount, ')')
    }
}
