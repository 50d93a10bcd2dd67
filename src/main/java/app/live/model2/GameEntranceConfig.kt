/*
 * Maps the game entrance setup: a list of games, a tip type code, a default game id and a list of
 * function entrance icons. Equality checks these four fields in declaration order, and hashCode
 * folds them in the same order.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

class GameEntranceConfig {
    @SerializedName("list")
    val gameList: List<GameInfo> = ArrayList()

    /**
     * tipType and defaultGameId are private and have no accessor here. They affect only equals,
     * hashCode and toString.
     */
    @SerializedName("tip_type")
    private val tipType: Int = 0

    @SerializedName("default_game_id")
    private val defaultGameId: String? = null

    /**
     * The empty default stays when the key is absent. An explicit JSON null makes Gson store null
     * instead, which is why the type is nullable and hashCode guards it.
     */
    @SerializedName("function_entrance_list")
    val functionEntranceList: List<EntranceIcon>? = ArrayList()
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameEntranceConfig) return false
        val _other = other as GameEntranceConfig
        if (gameList != _other.gameList) return false
        if (tipType != _other.tipType) return false
        if (defaultGameId != _other.defaultGameId) return false
        if (functionEntranceList != _other.functionEntranceList) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + gameList.hashCode()
        // The tip code is added as a raw Int. With an empty game list (hash 1) and tipType 2, the
        // running value is 0*31+1=1, then 1*31+2=33, before the id and icon list are folded in.
        _hashCode = _hashCode * 31 + tipType
        _hashCode = _hashCode * 31 + if (defaultGameId != null) defaultGameId.hashCode() else 0
        _hashCode = _hashCode * 31 + if (functionEntranceList != null) functionEntranceList.hashCode() else 0
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("PmziKeqiMrjs,pmwxA"))
        _sb.append(gameList)
        _sb.append(StringTable.decodeString("0 xmtX}tiA"))
        _sb.append(tipType)
        _sb.append(StringTable.decodeString("0 hijeypxKeqiMhA"))
        _sb.append(defaultGameId)
        _sb.append(StringTable.decodeString("0 jyrgxmsrIrxvergiPmwxA"))
        _sb.append(functionEntranceList)
        _sb.append(')')
        return _sb.toString()
    }
}
