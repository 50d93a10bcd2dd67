/*
 * Models a per-round reward box that Gson fills from the JSON keys named in @SerializedName. Every
 * field is a public var, so values can also be changed after parsing. equals and hashCode cover
 * all seven fields in the same order, and toString prints each one after a label from StringTable.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

class RoundRewardBox {

    @SerializedName("round_id")
    var roundId: Int = 0

    @SerializedName("box_type")
    var boxType: Int = 0

    @SerializedName("ac_duration")
    var acDuration: Int = 0

    @SerializedName("target_duration")
    var targetDuration: Int = 0

    @SerializedName("reward")
    var reward: Int = 0

    @SerializedName("claim_text")
    var claimText: String? = null

    @SerializedName("default_game_info")
    var defaultGameInfo: GameInfo? = null

    /**
     * Every compared field is mutable, so changing one after the box is stored in a hash set or
     * used as a map key changes its hash and can leave it unfindable there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRewardBox) return false

        if (roundId != other.roundId) return false
        if (boxType != other.boxType) return false
        if (acDuration != other.acDuration) return false
        if (targetDuration != other.targetDuration) return false
        if (reward != other.reward) return false
        if (claimText != other.claimText) return false
        // defaultGameInfo is compared with GameInfo's own equals, so that type's rule decides
        // equality here as well.
        if (defaultGameInfo != other.defaultGameInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roundId
        result = 31 * result + boxType
        result = 31 * result + acDuration
        result = 31 * result + targetDuration
        result = 31 * result + reward
        result = 31 * result + (claimText?.hashCode() ?: 0)
        result = 31 * result + (defaultGameInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringTable.decode("VssqVsyrhKiqFs|,vsyrhMhA") + roundId +
                StringTable.decode("0 fs|X}tiA") + boxType +
                StringTable.decode("0 egHyvexmsrA") + acDuration +
                StringTable.decode("0 xevkixHyvexmsrA") + targetDuration +
                StringTable.decode("0 vi{evhA") + reward +
                StringTable.decode("0 gpemqXi|xA") + claimText +
                StringTable.decode("0 keqiMrjsA") + defaultGameInfo +
                ")"
    }


}
