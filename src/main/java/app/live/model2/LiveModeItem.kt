/*
 * Describes one selectable live mode read from JSON: a numeric mode type, a name, a cover, a
 * description and a selected flag. All five fields take part in equality and in the hash, in
 * declaration order.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName

class LiveModeItem {
    @SerializedName("mode_type")
    val modeType: Int = 0

    @SerializedName("name")
    val name: String? = String()

    /**
     * cover and description are private with no accessor here, so only equals, hashCode and
     * toString read them.
     */
    @SerializedName("cover")
    private val cover: String? = String()

    @SerializedName("description")
    private val description: String? = String()

    @SerializedName("selected")
    val selected: Boolean = false
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveModeItem) return false
        val _other = other as LiveModeItem
        if (modeType != _other.modeType) return false
        if (name != _other.name) return false
        if (cover != _other.cover) return false
        if (description != _other.description) return false
        if (selected != _other.selected) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + modeType
        _hashCode = _hashCode * 31 + if (name != null) name.hashCode() else 0
        _hashCode = _hashCode * 31 + if (cover != null) cover.hashCode() else 0
        _hashCode = _hashCode * 31 + if (description != null) description.hashCode() else 0
        // The Boolean is hashed as 1231 or 1237, the same values java.lang.Boolean uses. For
        // modeType 2 with null name, cover and description and selected true, the steps give 2,
        // 62, 1922, 59582, then 59582*31+1231=1848273.
        _hashCode = _hashCode * 31 + if (selected) 1231 else 1237
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("PmziQshiX}tiMrjs,qshiX}tiA"))
        _sb.append(modeType)
        _sb.append(StringTable.decodeString("0 reqiA"))
        _sb.append(name)
        _sb.append(StringTable.decodeString("0 gszivA"))
        _sb.append(cover)
        _sb.append(StringTable.decodeString("0 hiwgvmtxmsrA"))
        _sb.append(description)
        _sb.append(StringTable.decodeString("0 wipigxihA"))
        _sb.append(selected)
        _sb.append(')')
        return _sb.toString()
    }
}
