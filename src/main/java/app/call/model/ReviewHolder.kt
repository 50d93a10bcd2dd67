/*
 * Holds a mutable, nullable review version and gives the holder value semantics, so two holders
 * are equal when their reviews are equal. The text form is built from a fixed character table.
 * Each printable character in the table is passed through a helper and moved back into the
 * printable range. The result is appended first, then the review and a closing parenthesis.
 */
package app.call.model

import androidx.appcompat.widget.DB
import app.text.CharAppender
import com.syradex.lite.vibe.app.lib_commons.model.ReviewVersion

class ReviewHolder {
    var review: ReviewVersion? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReviewHolder) {
            return false
        }
        return review == other.review
    }

    override fun hashCode(): Int = review!!.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
        val chars = CharArray(33)
        for (i in 0 until 33) {
            var c = "Vizmi{ZivwmsrIzirx,vizmi{ZivwmsrA"[i].code
            // only printable ASCII is shifted back
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // A negative result is wrapped by 94, the width of the printable range from 33 to
                // 126. Adding 33 afterwards moves the value back into that range.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        CharAppender.append(chars, builder)
        return builder.append(review).append(')').toString()
    }
}
