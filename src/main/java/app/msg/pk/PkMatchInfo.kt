/*
 * Holds one match's details as Gson parses them from JSON: the mode, type and match-type codes,
 * the start and end times, and an anchor-info object for each side. Only the match-type code can
 * be read from outside, through matchType. The other two codes stay private and only feed
 * equality, hashing and toString. Two objects are equal only when all seven fields agree.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.PKTargetAnchorInfo

class PkMatchInfo {
    /**
     * Defaults to 1, while the other two codes default to 0.
     */
    @SerializedName("c_model")
    private val cModel: Int = 1

    @SerializedName("c_type")
    private val cType: Int = 0

    @SerializedName("c_match_type")
    private val cMatchType: Int = 0

    @SerializedName("start_time")
    val startTime: Int = 0

    @SerializedName("end_timestamp")
    val endTimestamp: Int = 0

    @SerializedName("target_anchor_info")
    val targetAnchorInfo: PKTargetAnchorInfo? = null

    @SerializedName("me_anchor_info")
    val meAnchorInfo: PKTargetAnchorInfo? = null

    /**
     * PkResultCmd compares this value to 1. A missing c_match_type leaves it at 0, so such a match
     * fails those checks.
     */
    val matchType: Int
        get() {
            return cMatchType
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkMatchInfo) return false
        if (cModel != other.cModel) return false
        if (cType != other.cType) return false
        if (cMatchType != other.cMatchType) return false
        if (startTime != other.startTime) return false
        if (endTimestamp != other.endTimestamp) return false
        if (targetAnchorInfo != other.targetAnchorInfo) return false
        return meAnchorInfo == other.meAnchorInfo
    }

    /**
     * Folds the fields by 31 in declaration order and counts nulls as 0. All defaults with both
     * anchors null give 1, 31, 961, 29791, 923521, 28629151 and finally 887503681.
     */
    override fun hashCode(): Int {
        var result = cModel
        result = 31 * result + cType
        result = 31 * result + cMatchType
        result = 31 * result + startTime
        result = 31 * result + endTimestamp
        result = 31 * result + (targetAnchorInfo?.hashCode() ?: 0)
        result = 31 * result + (meAnchorInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ReviewConfig.decode("ErglsvTOQexglViwypx,gQshipA") + cModel +
                ReviewConfig.decode("0 gX}tiA") + cType +
                ReviewConfig.decode("0 gQexglX}tiA") + cMatchType +
                ReviewConfig.decode("0 wxevxXmqiA") + startTime +
                ReviewConfig.decode("0 irhXmqiwxeqtA") + endTimestamp +
                ReviewConfig.decode("0 xevkixErglsvMrjsA") + targetAnchorInfo +
                ReviewConfig.decode("0 wipjErglsvMrjsA") + meAnchorInfo + ")"
    }
}
