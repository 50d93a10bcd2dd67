/*
 * Bundles the data for one call (user, optional call id, call data, call key and extra info) with
 * field-by-field equality and a matching hash.
 */
package call

import com.syradex.lite.vibe.app.lib_commons.model.CallData
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import androidx.appcompat.widget.DB
import unnamed.HashCodes

class CallInfo(
    val user: CallUser,
    val callId: String?,
    val callData: CallData,
    val callKey: String,
    val extraInfo: CallExtraInfo,
) {
    /**
     * Checks the fields in declaration order and stops at the first mismatch. The same five fields
     * feed hashCode, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallInfo) return false

        if (user != other.user) return false
        // callId may be null, and two null ids compare equal here.
        if (callId != other.callId) return false
        if (callData != other.callData) return false
        if (callKey != other.callKey) return false
        if (extraInfo != other.extraInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before the next field is added, with a null callId counting
        // as 0. callKey is folded in through HashCodes.combine with the running result and 31.
        // extraInfo is added last, with no further multiply.
        var result = user.hashCode() * 31
        result = (result + (callId?.hashCode() ?: 0)) * 31
        result = (callData.hashCode() + result) * 31
        result = HashCodes.combine(callKey, result, 31)
        return extraInfo.hashCode() + result
    }

    override fun toString(): String {
        val chars = CharArray(0)
        for (i in 0 until 0) {
            var c = ""[i].code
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
        return String(chars)
    }
}
