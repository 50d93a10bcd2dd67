/*
 * Holds one anchor's appearance count as Gson reads it from the anchor_uid and show_times keys.
 * Equality and hashing cover both fields, and the text form joins decoded label strings with the
 * two values.
 */
package app.live.model2

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

/**
 * 主播出镜统计
 */
class AnchorShowStat {
    @SerializedName("anchor_uid")
    private val anchorUid: String? = null

    @SerializedName("show_times")
    private val showTimes = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorShowStat) return false

        if (anchorUid != other.anchorUid) return false
        if (showTimes != other.showTimes) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the uid's hash, or 0 when it is null, then folds in the count with factor
        // 31, so objects that are equal under equals also hash alike.
        var result = anchorUid?.hashCode() ?: 0
        result = 31 * result + showTimes
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("ErglsvQmgXmtw,ymhA"))
        builder.append(anchorUid).append(ReviewConfig.decodeString("0 wls{XmqiwA"))
        builder.append(showTimes).append(')')
        return builder.toString()
    }

    fun getAnchorUid(): String? {
        return anchorUid
    }
}
