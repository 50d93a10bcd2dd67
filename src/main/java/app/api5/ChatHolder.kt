/*
 * Wraps one LiveRoomInfoCmd with value equality, where equals and hashCode delegate entirely to
 * the wrapped holder. toString appends a label rebuilt character by character, then the holder's
 * own text and a closing parenthesis.
 */
package app.api5

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.live.cmd.LiveRoomInfoCmd

class ChatHolder(
    val holder: LiveRoomInfoCmd
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatHolder) return false

        if (holder != other.holder) return false

        return true
    }

    override fun hashCode(): Int {
        return holder.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The value 23 matches the literal's length. Changing one without the other either throws
        // an index error or pads the label with NUL characters.
        val chars = CharArray(23)
        for (i in 0 until 23) {
            var c = "PmziKeqiJpsexIzirx,gqhA"[i].code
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
        return builder.append(holder).append(')').toString()
    }
}
