/*
 * Notification command that reports a coin update of a given coins_type. Its toString builds a
 * prefix one character at a time and then appends the type and the closing parenthesis.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import Builders.CharArrayAppender
import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class CoinUpdateCmd(
    @SerializedName("coins_type") val coinsType: String
) : NotificationCmd() {

    override fun toString(): String {
        val builder = StringBuilder()
        // Prefix is decoded character by character
        val cs = CharArray(24)
        // Uses the same per-character mapping for all 24 characters: codes from 33 to 127 go
        // through DB.hW, a negative result is raised by 94, and 33 is added back. Any other code
        // stays as it is.
        for (i in 0 until 24) {
            var charAt = "GsmrYthexiGqh,gsmrwX}tiA"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var hW = DB.hW(charAt, 33, 4, 94)
                if (hW < 0) {
                    hW += 94
                }
                charAt = hW + 33
            }
            cs[i] = charAt.toChar()
        }
        CharArrayAppender.appendChars(cs, builder)
        return al_2.al(builder, coinsType, ')')
    }

}
