/*
 * Holds a notification command with a live id, a reward amount and a winner count read from JSON.
 * The setters are private, so other code can read the values but not assign them.
 */
package app.live.reward

import app.strings.ReviewConfig
import app.utils.MessageBuilder2
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.IntAppender
import unnamed.StringAppender

class RewardWinnerCmd : NotificationCmd() {
    @SerializedName("live_id")
    var liveId: String? = null
        private set

    @SerializedName("reward")
    var reward = 0
        private set

    @SerializedName("winner_cnt")
    var winnerCount = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardWinnerCmd) return false
        if (liveId != other.liveId) return false
        if (reward != other.reward) return false
        return winnerCount == other.winnerCount
    }

    /**
     * For example, with liveId null, reward 5 and winnerCount 2, the result goes 0, then 31*0+5 =
     * 5, then 31*5+2 = 157.
     */
    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + reward
        result = 31 * result + winnerCount
        return result
    }

    /**
     * winnerCount goes last into MessageBuilder2.appendIntEnd with ')', and that call's return
     * value is the string.
     */
    override fun toString(): String {
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("Wytiv[mr[mrrmrkGqh,pmziMhA"))
            .also { StringAppender.appendString(it, liveId, "0 vi{evhA") }
            .also { IntAppender.appendInt(it, reward, "0 {mrrivGsyrxA") }
            .let { MessageBuilder2.appendIntEnd(it, winnerCount, ')') }
    }
}
