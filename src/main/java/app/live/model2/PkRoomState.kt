/*
 * Holds an immutable snapshot of a PK room: its mode, the target and own anchor info, and an
 * optional countdown. The snapshot can be passed through Java serialization. isPkLive and
 * getTargetAnchorUid derive answers from these fields without storing anything extra.
 */
package app.live.model2

import android.text.TextUtils
import com.syradex.lite.vibe.app.lib_commons.model.live.PKTargetAnchorInfo
import app.strings.StringTable
import java.io.Serializable

/**
 * Serializable only works if each non-null field value is serializable too. Otherwise writing an
 * instance throws NotSerializableException.
 */
class PkRoomState(
    val roomMode: RoomMode,
    val targetAnchorInfo: PKTargetAnchorInfo?,
    val selfAnchorInfo: PKTargetAnchorInfo?,
    val pkTime: CountdownTimer?
) : Serializable {

    /**
     * This is recomputed from roomMode on every read, so it always agrees with the mode the object
     * was built with.
     */
    val isPkLive: Boolean get() = roomMode == RoomMode.PK_LIVE
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkRoomState) return false
        val _other = other as PkRoomState
        if (roomMode != _other.roomMode) return false
        if (targetAnchorInfo != _other.targetAnchorInfo) return false
        if (selfAnchorInfo != _other.selfAnchorInfo) return false
        if (pkTime != _other.pkTime) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + roomMode.hashCode()
        _hashCode = _hashCode * 31 + if (targetAnchorInfo != null) targetAnchorInfo.hashCode() else 0
        _hashCode = _hashCode * 31 + if (selfAnchorInfo != null) selfAnchorInfo.hashCode() else 0
        _hashCode = _hashCode * 31 + if (pkTime != null) pkTime.hashCode() else 0
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("W{mxglVssqMrjs,vssqQshiA"))
        _sb.append(roomMode)
        _sb.append(StringTable.decodeString("0 xevkixErglsvMrjsA"))
        _sb.append(targetAnchorInfo)
        _sb.append(StringTable.decodeString("0 wipjErglsvMrjsA"))
        _sb.append(selfAnchorInfo)
        _sb.append(StringTable.decodeString("0 toXmqiA"))
        _sb.append(pkTime)
        _sb.append(')')
        return _sb.toString()
    }

    fun getTargetAnchorUid(): Int {
        // A missing target info or a null anchorUid both collapse to an empty string here, and the
        // next line maps that to 0.
        val uid: String = targetAnchorInfo?.anchorUid.orEmpty()
        // A numeric uid such as "12345" returns 12345. A non-numeric text, or a number outside the
        // Int range, makes toInt throw NumberFormatException.
        return if (TextUtils.isEmpty(uid)) 0 else uid.toInt()
    }
}
