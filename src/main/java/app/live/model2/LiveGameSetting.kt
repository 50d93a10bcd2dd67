/*
 * Pairs a GameInfo with a LiveGameConfig under the JSON keys game_info and game_config. Both are
 * nullable vars, and equality, hashing and toString use exactly these two.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

class LiveGameSetting {
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null

    @SerializedName("game_config")
    var gameConfig: LiveGameConfig? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveGameSetting) return false

        if (gameInfo != other.gameInfo) return false
        if (gameConfig != other.gameConfig) return false

        return true
    }

    /**
     * Null parts add 0, so an instance with both fields null hashes to 0 (31 * 0 + 0).
     */
    override fun hashCode(): Int {
        var result = gameInfo?.hashCode() ?: 0
        result = 31 * result + (gameConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses plain string concatenation, so a null field shows as null between the decoded labels,
     * and the text always ends with ')'.
     */
    override fun toString(): String {
        return StringTable.decode("KeqiHexe,keqiMrjsA") + gameInfo + StringTable.decode("0 gsrjmkA") + gameConfig + ")"
    }


}
