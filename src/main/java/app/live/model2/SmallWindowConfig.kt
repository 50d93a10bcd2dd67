/*
 * Maps the small-window settings: a list of live room configs and an on/off switch. Both take part
 * in value equality and hashing.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName

class SmallWindowConfig {
    @SerializedName("list")
    val list: List<LiveRoomConfig> = ArrayList()

    @SerializedName("small_window_switch")
    val smallWindowSwitch: Boolean = false
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallWindowConfig) return false
        val _other = other as SmallWindowConfig
        if (list != _other.list) return false
        if (smallWindowSwitch != _other.smallWindowSwitch) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + list.hashCode()
        // An empty list hashes to 1 under the List contract. So an empty config gives
        // 1*31+1231=1262 with the switch on and 1*31+1237=1268 with it off.
        _hashCode = _hashCode * 31 + if (smallWindowSwitch) 1231 else 1237
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("PmziGsrjmkMrjs,xefMrjsA"))
        _sb.append(list)
        _sb.append(StringTable.decodeString("0 tmtIrefpiA"))
        _sb.append(smallWindowSwitch)
        _sb.append(')')
        return _sb.toString()
    }
}
