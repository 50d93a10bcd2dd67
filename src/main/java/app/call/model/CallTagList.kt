/*
 * Wraps a list of tag strings with value equality: two instances match when their lists hold the
 * same elements in the same order, and the list's own hash is used.
 */
package app.call.model

import androidx.appcompat.widget.DB
import chars.CharArrayAppender
import unnamed.ListCloser

/**
 * Holds CallTagList object.
 */
class CallTagList(
    /** List of call tags. */
    val tags: List<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallTagList) return false
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Size 30 matches the literal's length and the loop bound.
        val chars = CharArray(30)
        // Maps each printable ASCII character through DB.hW to rebuild the label
        for (i in 0..<30) {
            var code = "HipGsrxirxIzirx,hipGsrxirxMhwA"[i].code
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
        // The tags list and the closing parenthesis go to ListCloser after the 30-character label
        // is in the builder.
        return ListCloser.appendAndClose(builder, tags, ')')
    }
}
