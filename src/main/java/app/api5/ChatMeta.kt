/*
 * Wraps one LuckyGiftCmd with value equality, where equals and hashCode depend only on meta.
 * toString writes a per-character rebuilt label, then meta and a closing parenthesis.
 */
package app.api5

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.live.cmd.LuckyGiftCmd

class ChatMeta(
    val meta: LuckyGiftCmd
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMeta) return false

        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        return meta.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val chars = CharArray(24)
        for (i in 0 until 24) {
            var c = "Pygo}KmjxJpsexIzirx,gqhA"[i].code
            // shift printable ASCII within the 33..126 range
            if (c <= 127 && c >= 33) {
                // Characters outside 33..127 pass through untouched. Inside that range, a negative
                // helper result gets 94 added once before being re-based at 33.
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        CharArrayAppender.append(chars, builder)
        return builder.append(meta).append(')').toString()
    }
}
