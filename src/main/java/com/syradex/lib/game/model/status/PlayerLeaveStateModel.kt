/*
 * Describes a player leaving a game with the user id, game id, a timestamp and optional extra
 * data, all defaulting to empty or zero values. equals, hashCode and toString are written by hand
 * over those four fields in the same order, so equal instances always hash equally.
 */
package com.syradex.lib.game.model.status

import strings.StringDecoder
import unnamed.LongFieldAppender
import unnamed.StringFieldAppender

data class PlayerLeaveStateModel(
    val uid: String = "", // 用户的uid
    val gameId: String = "",
    val timestamp: Long = 0, // 时间戳
    var extData: Map<*, *>? = null
) {

    /**
     * For a default-built instance, timestamp 0 hashes to 0 and a null extData adds 0, so only the
     * two strings shape the result.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (extData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Field labels are stored encoded
        return StringBuilder().run {
            append(StringDecoder.decode("Tpe}ivPieziWxexiQship,ymhA"))
            StringFieldAppender.append(this, uid, "0 keqiMhA")
            StringFieldAppender.append(this, gameId, "0 xmqiwxeqtA")
            LongFieldAppender.append(this, timestamp, "0 i|xHexeA")
            // Appends the map's own toString, or the text null when extData is null.
            append(extData)
            append(')')
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerLeaveStateModel) return false

        if (uid != other.uid) return false
        if (gameId != other.gameId) return false
        if (timestamp != other.timestamp) return false
        if (extData != other.extData) return false

        return true
    }
}
