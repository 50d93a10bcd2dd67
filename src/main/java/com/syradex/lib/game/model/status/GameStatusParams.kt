/*
 * Carries a game status result: a numeric code, a message, the game id, a timestamp and an
 * optional data map. toString writes a decoded prefix and then each field under an encoded label.
 * equals and hashCode walk the same five fields in declaration order, so equal instances always
 * get equal hashes.
 */
package com.syradex.lib.game.model.status

import strings.StringDecoder
import unnamed.IntFieldAppender
import unnamed.LongFieldAppender
import unnamed.StringFieldAppender

data class GameStatusParams(
    val code: Int,
    val msg: String,
    val gameId: String,
    val timestamp: Long,
    val data: Map<String, Any>?
) {


    override fun toString(): String {
        // Field labels are stored encoded
        return StringBuilder().run {
            append(StringDecoder.decode("KeqiWxexywTeveqw,gshiA"))
            IntFieldAppender.append(this, code, "0 qwkA")
            StringFieldAppender.append(this, msg, "0 keqiMhA")
            StringFieldAppender.append(this, gameId, "0 xmqiwxeqtA")
            LongFieldAppender.append(this, timestamp, "0 hexeA")
            append(data)
            append(')')
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameStatusParams) return false

        if (code != other.code) return false
        if (msg != other.msg) return false
        if (gameId != other.gameId) return false
        if (timestamp != other.timestamp) return false
        // Map equality compares entries, not identity, so two separately built maps with the same
        // content pass this check.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds with code, then folds in each later field as 31 * result + hash. For example, code
        // 2 and a msg hash of 7 give 31 * 2 + 7 = 69 before gameId is mixed in.
        var result: Int = code
        result = 31 * result + msg.hashCode()
        result = 31 * result + gameId.hashCode()
        // Long.hashCode folds the high 32 bits into the low ones, so a timestamp of 5 contributes
        // 5.
        result = 31 * result + timestamp.hashCode()
        // A null data map hashes to 0 through Any?.hashCode().
        result = 31 * result + data.hashCode()
        return result
    }
}
