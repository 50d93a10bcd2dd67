/*
 * Holds one side of a match as filled by Gson from JSON keys. PkMatchInfo keeps two of these, one
 * for the own side and one for the target. equals and hashCode compare all eight fields in the
 * same order, so AnchorInfo equality and list equality of topRankList take part in the result.
 * anchorInfo and topRankList are var, so reassigning either after the object is used as a hash key
 * changes its hash.
 */
package app.live.features

import app.strings.StringTable.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.PKRoomGalvoVioInfo
import java.io.Serializable

class PkTeamInfo : Serializable {

    /**
     * pk token
     */
    @SerializedName("token")
    val pkToken: String? = null

    /**
     * pk分数
     */
    @SerializedName("score")
    val score: Int = 0

    @SerializedName("anchor_info")
    var anchorInfo: AnchorInfo? = null

    /**
     * 忙碌状态 0:空闲 1:忙碌
     */
    @SerializedName("busy_status")
    private val busyStatus: Int = 0

    /**
     * Only busy_status 1 counts as busy. The default 0 and any other value read as not busy.
     */
    val isBusy: Boolean
        get() = busyStatus == 1

    @SerializedName("top")
    var topRankList: List<PKRoomGalvoVioInfo>? = null

    /**
     * 胜利状态
     */
    @SerializedName("win")
    val win: Int = 1

    /**
     * Defaults to an empty string when the key is missing. An explicit JSON null still stores
     * null, which is why the type is nullable.
     */
    @SerializedName("room_id")
    val roomId: String? = ""

    @SerializedName("live_id")
    private val liveId: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkTeamInfo) return false

        if (pkToken != other.pkToken) return false
        if (score != other.score) return false
        if (anchorInfo != other.anchorInfo) return false
        if (busyStatus != other.busyStatus) return false
        if (topRankList != other.topRankList) return false
        if (win != other.win) return false
        if (roomId != other.roomId) return false
        if (liveId != other.liveId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pkToken?.hashCode() ?: 0
        result = 31 * result + score
        result = 31 * result + (anchorInfo?.hashCode() ?: 0)
        result = 31 * result + busyStatus
        // Hashes through List.hashCode, so the result depends on element order and on each
        // PKRoomGalvoVioInfo's own hashCode.
        result = 31 * result + (topRankList?.hashCode() ?: 0)
        result = 31 * result + win
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (liveId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("TOXevkixMrjs,toXsoirA"))
        builder.append(pkToken).append(ReviewConfig.decode("0 wgsviA"))
        builder.append(score).append(ReviewConfig.decode("0 erglsvMrjsA"))
        builder.append(anchorInfo)
        builder.append(ReviewConfig.decode("0 fyw}WxexywA"))
        builder.append(busyStatus).append(ReviewConfig.decode("0 xstVeroPmwxA"))
        builder.append(topRankList).append(ReviewConfig.decode("0 {mrA"))
        builder.append(win).append(ReviewConfig.decode("0 vssqMhA"))
        builder.append(roomId).append(ReviewConfig.decode("0 pmziMhA"))
        return builder.append(liveId).append(')').toString()
    }

}
