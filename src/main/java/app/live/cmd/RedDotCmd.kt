/*
 * A notification command carrying red-dot data, where equality and hashing compare only that data
 * and toString prints a fixed prefix, the data and a closing parenthesis.
 */
package app.live.cmd

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.reddot.RedDotData
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class RedDotCmd : NotificationCmd() {
    @SerializedName("data")
    val data: RedDotData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedDotCmd) return false
        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Null data hashes to 0, so two commands with null data, which equals treats as equal,
        // also share a hash.
        return this.data?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // 解码混淆字符串
        val chars = CharArray(22)
        // Chars with codes from 33 to 127 become DB.hW's value, plus 94 if negative, plus 33, and
        // the rest are copied.
        for (i in 0 until 22) {
            var code = "VijviwlVihHsxGqh,hexeA"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.append(chars, builder)
        builder.append(this.data)
        builder.append(')')
        return builder.toString()
    }
}
