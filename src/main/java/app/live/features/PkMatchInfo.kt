/*
 * Describes one match between the own side and a target side, as filled by Gson. It exposes each
 * side's score through nullable shortcuts and the match stage through status flags. equals and
 * hashCode walk all seven fields in the same order, including the private cModel, cType and
 * endTimestamp, so any added field must go into both to keep the hash contract. toString lists the
 * same fields and ends with a closing parenthesis.
 */
package app.live.features

import app.strings.StringTable.ReviewConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PkMatchInfo : Serializable {

    @SerializedName("c_model")
    private val cModel: Int = 1

    @SerializedName("c_type")
    private val cType: Int = 0

    /**
     * 目标主播 pk信息
     */
    @SerializedName("target_info")
    val pkTargetInfo: PkTeamInfo? = null

    /**
     * This is null when target_info is absent. Otherwise it is the nested team's score, which
     * itself defaults to 0.
     */
    val pkTargetScore: Int?
        get() = pkTargetInfo?.score

    /**
     * 自己的 pk信息
     */
    @SerializedName("me_info")
    val selfInfo: PkTeamInfo? = null

    val selfScore: Int?
        get() = selfInfo?.score

    /**
     * pk状态： 1：无pk  2：pk中  3：pk结束
     */
    @SerializedName("status")
    val status: Int = 1

    /**
     * Status 1, the default, makes both isEnded and isOngoing false. Any value other than 2 or 3
     * does the same.
     */
    val isEnded: Boolean
        get() = status == 3

    val isOngoing: Boolean
        get() = status == 2

    @SerializedName("remain_time")
    val remainTime: Int = 0


    @SerializedName("end_timestamp")
    private val endTimestamp: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkMatchInfo) return false

        if (cModel != other.cModel) return false
        if (cType != other.cType) return false
        if (pkTargetInfo != other.pkTargetInfo) return false
        if (selfInfo != other.selfInfo) return false
        if (status != other.status) return false
        if (remainTime != other.remainTime) return false
        if (endTimestamp != other.endTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold. A null nested team contributes 0, consistent with
        // equals, where two nulls compare equal.
        var result = cModel
        result = 31 * result + cType
        result = 31 * result + (pkTargetInfo?.hashCode() ?: 0)
        result = 31 * result + (selfInfo?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + remainTime
        result = 31 * result + endTimestamp
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("TOMrjs,gQshipA"))
        builder.append(cModel).append(ReviewConfig.decode("0 gX}tiA"))
        builder.append(cType).append(ReviewConfig.decode("0 toXevkixMrjsA"))
        builder.append(pkTargetInfo)
        builder.append(ReviewConfig.decode("0 wipjMrjsA"))
        builder.append(selfInfo)
        builder.append(ReviewConfig.decode("0 wxexywA"))
        builder.append(status).append(ReviewConfig.decode("0 viqemrXmqiA"))
        builder.append(remainTime).append(ReviewConfig.decode("0 irhXmqiwxeqtA"))
        return builder.append(endTimestamp).append(')').toString()
    }

}
