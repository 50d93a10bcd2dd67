/*
 * Describes a player joining a game: user id, game id, an optional seat index and team id, a
 * timestamp and optional extra data, all with defaults. toString prints the two nullable Int
 * fields through ObjectFieldAppender and the rest through the typed appenders. equals and hashCode
 * cover all six fields in the same order.
 */
package com.syradex.lib.game.model.status

import appenders.ObjectFieldAppender
import strings.StringDecoder
import unnamed.LongFieldAppender
import unnamed.StringFieldAppender

data class PlayerJoinStateModel(
    val uid: String = "", // 用户的uid
    val gameId: String = "",
    val seatIndex: Int? = 0,
    val teamId: Int? = 0,
    val timestamp: Long = 0, // 时间戳
    var extData: Map<*, *>? = null
) {

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + gameId.hashCode()
        // Any?.hashCode() turns a null seatIndex into 0 and a non-null Int into its own value. So
        // a null seatIndex and the default 0 hash the same, while equals still tells them apart.
        result = 31 * result + seatIndex.hashCode()
        // teamId follows the same rule: null and 0 both add 0 at this step.
        result = 31 * result + teamId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (extData?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        // Field labels are stored encoded
        return StringBuilder().run {
            append(StringDecoder.decode("Tpe}ivNsmrWxexiQship,ymhA"))
            StringFieldAppender.append(this, uid, "0 keqiMhA")
            StringFieldAppender.append(this, gameId, "0 wiexMrhi|A")
            ObjectFieldAppender.append(this, seatIndex, "0 xieqMhA")
            ObjectFieldAppender.append(this, teamId, "0 xmqiwxeqtA")
            LongFieldAppender.append(this, timestamp, "0 i|xHexeA")
            append(extData)
            append(')')
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerJoinStateModel) return false

        if (uid != other.uid) return false
        if (gameId != other.gameId) return false
        // != on Int? treats null as equal only to null, so a null seatIndex against 0 returns
        // false here.
        if (seatIndex != other.seatIndex) return false
        if (teamId != other.teamId) return false
        if (timestamp != other.timestamp) return false
        if (extData != other.extData) return false

        return true
    }
}
