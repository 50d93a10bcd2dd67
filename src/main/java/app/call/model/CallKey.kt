/*
 * Wraps a non-null key string so that two CallKey instances are equal and hash alike exactly when
 * their strings match; toString prints the key after a rebuilt label.
 */
package app.call.model

import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import chars.CharArrayAppender

/**
 * Holds CallKey object.
 */
class CallKey(
    /** Call key. */
    val key: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallKey) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val chars = CharArray(21)
        // Maps each printable ASCII character through DB.hW to rebuild the label
        for (i in 0..<21) {
            // The literal has exactly 21 characters, which matches the array size and the loop
            // bound, so all three must change together or indexing breaks.
            var code = "Jspps{KmjxIzirx,jvsqA"[i].code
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
        return al_2.al(builder, key, ')')
    }
}
