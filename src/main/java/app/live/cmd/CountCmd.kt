/*
 * A notification command whose only compared and hashed field is the string num, with a default
 * computed from a one-character literal.
 */
package app.live.cmd

import Builders.CharArrayAppender
import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class CountCmd : NotificationCmd() {
    @SerializedName("num")
    val num: String = run {
        // 解码混淆字符串
        val chars = CharArray(1)
        // The code is shifted back by 37, wrapped into 0..93 with a floored modulo, and raised by
        // 33, so it lands in 33..126; for example, code 33 gives -4, then 90, then 123.
        var code = "5"[0].code
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        chars[0] = code.toChar()
        String(chars)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountCmd) return false
        if (this.num != other.num) return false
        return true
    }

    override fun hashCode(): Int {
        return this.num.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // 解码混淆字符串
        val chars = CharArray(22)
        // Each label char with a code from 33 to 127 goes through DB.hW, is raised by 94 when
        // negative and is offset by 33, while other chars are kept.
        for (i in 0 until 22) {
            var code = "Vi{evhJviiGevhGqh,ryqA"[i].code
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
        return al_2.al(builder, this.num, ')')
    }
}
