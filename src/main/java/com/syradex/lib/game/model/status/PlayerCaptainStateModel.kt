/*
 * Records which user is the current captain in a game, along with a timestamp and optional extra
 * data. Every constructor parameter has a default, so an instance can be built with no arguments.
 * equals, hashCode and toString are written by hand over the same four fields.
 */
package com.syradex.lib.game.model.status

import strings.StringDecoder
import unnamed.LongFieldAppender
import unnamed.StringFieldAppender

data class PlayerCaptainStateModel(
    val curCaptainUID: String = "", // 用户的uid
    val gameId: String = "",
    val timestamp: Long = 0, // 时间戳
    var extData: Map<*, *>? = null
) {

    /**
     * Starts from the hash of curCaptainUID and folds in gameId, timestamp and extData with
     * multiplier 31. A null extData adds 0.
     */
    override fun hashCode(): Int {
        var result = curCaptainUID.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (extData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Field labels are stored encoded
        return StringBuilder().run {
            append(StringDecoder.decode("Tpe}ivGetxemrWxexiQship,gyvGetxemrYMHA"))
            StringFieldAppender.append(this, curCaptainUID, "0 keqiMhA")
            StringFieldAppender.append(this, gameId, "0 xmqiwxeqtA")
            LongFieldAppender.append(this, timestamp, "0 i|xHexeA")
            append(extData)
            append(')')
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerCaptainStateModel) return false

        if (curCaptainUID != other.curCaptainUID) return false
        if (gameId != other.gameId) return false
        if (timestamp != other.timestamp) return false
        // extData is a var and takes part in both this comparison and hashCode, so reassigning it
        // changes both results for an existing instance.
        if (extData != other.extData) return false

        return true
    }
}
