/*
 * Wraps a single live id read from "live_id", and equality and hashing depend on that id alone.
 * toString builds its label at run time from a fixed literal before appending the id and a closing
 * parenthesis.
 */
package app.live.model2

import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

class LiveIdInfo {
    /**
     * The initializer gives a non-null id when the key is missing. An explicit JSON null can still
     * leave it null, so hashCode checks for null.
     */
    @SerializedName("live_id")
    val liveId: String? = String()
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveIdInfo) return false
        val _other = other as LiveIdInfo
        if (liveId != _other.liveId) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + if (liveId != null) liveId.hashCode() else 0
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        // decode the label character by character; only printable ASCII characters are shifted
        val cs = CharArray(16)
        // The bound 16 and the array size both equal the literal's length. If the literal is
        // changed, both must change with it, or indexing throws or leaves unfilled characters.
        for (i in 0 until 16) {
            var charAt: Int = "PmziMrjs,pmziMhA"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted: Int = DB.hW(charAt, 33, 4, 94)
                // A negative result is moved up by 94 before 33 is added back. This keeps the
                // output inside the same 33-based range that the input check admitted.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        _sb.append(String(cs))
        _sb.append(liveId)
        _sb.append(')')
        return _sb.toString()
    }
}
