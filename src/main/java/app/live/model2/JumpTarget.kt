/*
 * Carries a jump instruction as a numeric type and a content string, both nullable and filled from
 * JSON by Gson. Value equality and hashing use content first, then jumpType.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName

class JumpTarget {
    @SerializedName("jump_type")
    val jumpType: Int? = null

    @SerializedName("content")
    val content: String? = null
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JumpTarget) return false
        val _other = other as JumpTarget
        // Both fields are nullable and compared with ==, so two null contents count as equal
        // rather than failing.
        if (content != _other.content) return false
        if (jumpType != _other.jumpType) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + if (content != null) content.hashCode() else 0
        // A boxed Int hashes to its own value. With content null and jumpType 3, the result is
        // 0*31+0=0, then 0*31+3=3.
        _hashCode = _hashCode * 31 + if (jumpType != null) jumpType.hashCode() else 0
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("W}wxiqVmglMrjs,gsrxirxA"))
        _sb.append(content)
        _sb.append(StringTable.decodeString("0 nyqtX}tiA"))
        _sb.append(jumpType)
        _sb.append(')')
        return _sb.toString()
    }
}
