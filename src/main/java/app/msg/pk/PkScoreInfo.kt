/*
 * Holds one side's score, win value and anchor uid from JSON. The score is private and has no
 * accessor, so it only affects equality, hashing and toString. Win and anchorUid are public.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class PkScoreInfo {
    @SerializedName("score")
    private val score: Int = 1

    /**
     * Defaults to 1 when the key is absent. PkStartCmd returns this value from getMeWin and
     * getTargetWin.
     */
    @SerializedName("win")
    val win: Int = 1

    @SerializedName("anchor_uid")
    val anchorUid: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkScoreInfo) return false
        if (score != other.score) return false
        if (win != other.win) return false
        return anchorUid == other.anchorUid
    }

    override fun hashCode(): Int {
        var result = score
        result = 31 * result + win
        result = 31 * result + (anchorUid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ReviewConfig.decode("TOViwypx,wgsviA") + score +
                ReviewConfig.decode("0 {mrA") + win +
                ReviewConfig.decode("0 erglsvYmhA") + anchorUid + ")"
    }
}
