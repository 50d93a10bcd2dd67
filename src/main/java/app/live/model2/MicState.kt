/*
 * Holds a snapshot of mic seats: an update timestamp, the users on mic, a change event, a gift and
 * a popup flag. The empty constructor serves Gson, and the second sets only the timestamp and
 * list. gift and isPopup have private setters, so outside code can only read them. The
 * changeEvent, micList and micUpdateAt properties stay publicly writable.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.data.MicGift

class MicState {
    constructor()

    /**
     * With no primary constructor, the property initializers below run before this body. The
     * passed timestamp and list therefore replace the 0 and null defaults and are not overwritten
     * by them.
     */
    constructor(micUpdateAt: Long, micList: List<LiveMicUserInfo>?) {
        this.micUpdateAt = micUpdateAt
        this.micList = micList
    }

    @SerializedName("mic_update_at")
    var micUpdateAt: Long = 0

    @SerializedName("mic_list")
    var micList: List<LiveMicUserInfo>? = null

    @SerializedName("change_event")
    var changeEvent: MicChangeInfo? = null

    @SerializedName("gift")
    var gift: MicGift? = null
        private set

    @SerializedName("is_popup")
    var isPopup: Boolean = false
        private set
    /**
     * Every field here is a mutable var that feeds equals and hashCode. Changing one while the
     * instance sits in a HashSet or is used as a HashMap key makes it unreachable there.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicState) return false
        val _other = other as MicState
        if (micUpdateAt != _other.micUpdateAt) return false
        if (micList != _other.micList) return false
        if (changeEvent != _other.changeEvent) return false
        if (gift != _other.gift) return false
        if (isPopup != _other.isPopup) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        // Long.hashCode folds the high and low 32 bits together. A timestamp of 5 contributes 5,
        // and the later fields are then multiplied in by 31.
        _hashCode = _hashCode * 31 + micUpdateAt.hashCode()
        _hashCode = _hashCode * 31 + if (micList != null) micList.hashCode() else 0
        _hashCode = _hashCode * 31 + if (changeEvent != null) changeEvent.hashCode() else 0
        _hashCode = _hashCode * 31 + if (gift != null) gift.hashCode() else 0
        _hashCode = _hashCode * 31 + if (isPopup) 1231 else 1237
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("PmziQmgRmqQwk,qmgYthexiExA"))
        _sb.append(micUpdateAt)
        _sb.append(StringTable.decodeString("0 qmgPmwxA"))
        _sb.append(micList)
        _sb.append(StringTable.decodeString("0 glerkiIzirxA"))
        _sb.append(changeEvent)
        _sb.append(StringTable.decodeString("0 kmjxA"))
        _sb.append(gift)
        _sb.append(StringTable.decodeString("0 tstYtA"))
        _sb.append(isPopup)
        _sb.append(')')
        return _sb.toString()
    }
}
