/*
 * Wraps one GiftDrawCmd with value equality, where equals and hashCode depend only on payload.
 * toString writes a per-character rebuilt label, then the payload and a closing parenthesis.
 */
package app.api5

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.live.cmd.GiftDrawCmd

class ChatPayload(
    val payload: GiftDrawCmd
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatPayload) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The value 26 equals the literal's length. Both must change together, or chars[i] throws
        // or the label gains NUL padding.
        val chars = CharArray(26)
        for (i in 0 until 26) {
            var c = "Keqi[mrWleviKmjxIzirx,gqhA"[i].code
            // shift printable ASCII within the 33..126 range
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        CharArrayAppender.append(chars, builder)
        return builder.append(payload).append(')').toString()
    }
}
