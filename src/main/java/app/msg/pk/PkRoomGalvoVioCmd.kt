/*
 * Carries two lists of PKRoomGalvoVioInfo entries, one for me and one for target, taken from a
 * notification's JSON. Equality and hashing follow the List contract, so the order of entries
 * matters.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.PKRoomGalvoVioInfo
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class PkRoomGalvoVioCmd : NotificationCmd() {
    @SerializedName("me")
    val me: List<PKRoomGalvoVioInfo>? = null

    @SerializedName("target")
    val target: List<PKRoomGalvoVioInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkRoomGalvoVioCmd) return false
        if (me != other.me) return false
        return target == other.target
    }

    /**
     * Under the List contract a null list hashes as 0 but an empty list as 1, and null never
     * equals an empty list.
     */
    override fun hashCode(): Int {
        return (me?.hashCode() ?: 0) * 31 + (target?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return ReviewConfig.decode("TOVssqGlerkiGsrxvmfyxmsrGqh,qiVeroPmwxA") + me +
                ReviewConfig.decode("0 xevkixVeroPmwxA") + target + ")"
    }
}
