/*
 * Carries a mode notification from JSON: mode, type and match-type codes plus one anchor's info.
 * Only the match-type code is exposed, through getMatchType. The other codes are private and count
 * only for equality, hashing and toString, which use all four fields.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class PkModeInfo : NotificationCmd() {
    /**
     * Read from the key c_mode, not the c_model key that PkMatchInfo and PkStatusInfo use.
     */
    @SerializedName("c_mode")
    private val cMode: Int = 1

    @SerializedName("c_type")
    private val cType: Int = 0

    /**
     * Defaults to 1 here, while the match type in PkMatchInfo defaults to 0.
     */
    @SerializedName("c_match_type")
    private val cMatchType: Int = 1

    @SerializedName("anchor_info")
    val anchorInfo: AnchorInfo? = null

    fun getMatchType(): Int {
        return cMatchType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkModeInfo) return false
        if (cMode != other.cMode) return false
        if (cType != other.cType) return false
        if (cMatchType != other.cMatchType) return false
        return anchorInfo == other.anchorInfo
    }

    override fun hashCode(): Int {
        var result = cMode
        result = 31 * result + cType
        result = 31 * result + cMatchType
        result = 31 * result + (anchorInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ReviewConfig.decode("ErglsvTOEttp}Gqh,gQshiA") + cMode +
                ReviewConfig.decode("0 gX}tiA") + cType +
                ReviewConfig.decode("0 gQexglX}tiA") + cMatchType +
                ReviewConfig.decode("0 erglsvMrjsA") + anchorInfo + ")"
    }
}
