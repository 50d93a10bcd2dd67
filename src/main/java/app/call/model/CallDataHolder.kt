/*
 * Wraps one nullable CallData so that equality and hashing follow that value, and prints it after
 * a label rebuilt character by character.
 */
package app.call.model

import androidx.appcompat.widget.DB
import chars.CharArrayAppender
import com.syradex.lite.vibe.app.lib_commons.model.CallData

/**
 * Holds CallData object.
 */
class CallDataHolder(
    /** CallData object. */
    val callData: CallData?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallDataHolder) return false
        if (callData != other.callData) return false
        return true
    }

    /**
     * A null callData hashes to 0, which matches equals, where two holders with null values
     * compare equal.
     */
    override fun hashCode(): Int {
        return callData?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val chars = CharArray(30)
        // Maps each printable ASCII character through DB.hW to rebuild the label
        for (i in 0..<30) {
            var code = "Gepp[emxWyggiwwIzirx,geppHexeA"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                // A negative result is wrapped by adding 94; for example, -3 becomes 91, so the
                // code stored below is 124.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            // Characters outside 33..127, such as a space, are copied unchanged.
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendTo(chars, builder)
        return builder.append(callData).append(')').toString()
    }
}
