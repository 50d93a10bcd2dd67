/*
 * Gathers a room's JSON sections (live info, owner, source user, specie info, game info and reward
 * info) as read-only properties, plus a mutable enabled flag. Every property, enabled included,
 * feeds equals and hashCode. Toggling enabled while an instance sits in a HashSet or serves as a
 * HashMap key therefore leaves it under a stale hash.
 */
package app.live.model2

import app.room.query.LogWriter
import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

class LiveRoom {
    @SerializedName("live_info")
    val liveInfo: LiveIdInfo? = null

    @SerializedName("owner")
    val owner: UserSummary? = null

    @SerializedName("source_user")
    val sourceUser: UserSummary? = null

    @SerializedName("specie_info")
    val specieInfo: RoundCurrencyAmount? = null

    @SerializedName("game_info")
    val gameInfo: GameInfo? = null

    @SerializedName("reward_info")
    val rewardInfo: RewardInfo? = null

    @JvmField
    var enabled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoom) return false

        if (liveInfo != other.liveInfo) return false
        if (owner != other.owner) return false
        if (sourceUser != other.sourceUser) return false
        if (specieInfo != other.specieInfo) return false
        if (gameInfo != other.gameInfo) return false
        if (rewardInfo != other.rewardInfo) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liveInfo?.hashCode() ?: 0
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (sourceUser?.hashCode() ?: 0)
        result = 31 * result + (specieInfo?.hashCode() ?: 0)
        result = 31 * result + (gameInfo?.hashCode() ?: 0)
        result = 31 * result + (rewardInfo?.hashCode() ?: 0)
        // Boolean hashing follows java.lang.Boolean, giving 1231 for true and 1237 for false.
        result = 31 * result + enabled.hashCode()
        return result
    }

    /**
     * One chained builder appends each decoded label followed by its property, and null properties
     * print as null. LogWriter.finish receives the builder, enabled and ')' to produce the result.
     */
    override fun toString(): String {
        return LogWriter.finish(StringBuilder().append(StringTable.decode("KeqiWtigmiMrjs,pmziMrjsA")).append(liveInfo)
                .append(StringTable.decode("0 s{rivMrjsA")).append(owner).append(StringTable.decode("0 wsyvgiYwivA")).append(sourceUser)
                .append(StringTable.decode("0 wtigmiMrjsA")).append(specieInfo).append(StringTable.decode("0 keqiMrjsA")).append(gameInfo)
                .append(StringTable.decode("0 vi{evhMrjsA")).append(rewardInfo).append(StringTable.decode("0 mwGsrxvmfyxihA")), enabled, ')')
    }


}
