/*
 * Holds a notification command with a uid, an identifier, a link string, a CampaignReward list and
 * an integer rank, all read from JSON and left null or 0 when their keys are absent. equals and
 * hashCode take the fields in the order uid, rank, popId, rewards, link. That order differs from
 * the declaration order but is the same in both methods.
 */
package app.live.cmd

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import app.game.ListAppender
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CampaignReward
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.IntAppender
import unnamed.StringAppender

class RankRewardCmd : NotificationCmd() {
    @SerializedName("uid")
    val uid: String? = null

    @SerializedName("pop_id")
    val popId: String? = null

    @SerializedName("link")
    val link: String? = null

    @SerializedName("rewards")
    val rewards: List<CampaignReward>? = null

    @SerializedName("rank")
    val rank = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankRewardCmd) return false
        if (uid != other.uid) return false
        if (rank != other.rank) return false
        if (popId != other.popId) return false
        if (rewards != other.rewards) return false
        if (link != other.link) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + rank
        result = 31 * result + (popId?.hashCode() ?: 0)
        // rewards hashes by list contents, so each CampaignReward's own hashCode feeds in; a null
        // list adds 0.
        result = 31 * result + (rewards?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    /**
     * The earlier steps only append to the shared builder. The last field goes through al_2.al
     * with ')', and its return value is the string.
     */
    override fun toString(): String {
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("GeqtemkrHmepskGqh,ymhA"))
            .also { StringAppender.appendString(it, uid, "0 veroA") }
            .also { IntAppender.appendInt(it, rank, "0 tstMhA") }
            .also { StringAppender.appendString(it, popId, "0 vi{evhwA") }
            .also { ListAppender.append(it, rewards, "0 pmroA") }
            .let { al_2.al(it, link, ')') }
    }
}
