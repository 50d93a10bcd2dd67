/*
 * Pairs the score info of both sides, me and target, as parsed from JSON. PkStatusInfo holds it as
 * pkResult, and PkStartCmd reads each side's win from it.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class PkResultPair {
    @SerializedName("me")
    val me: PkScoreInfo? = null

    @SerializedName("target")
    val target: PkScoreInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkResultPair) return false
        if (me != other.me) return false
        return target == other.target
    }

    /**
     * A null side hashes as 0, so two pairs with both sides null are equal and both hash to 0.
     */
    override fun hashCode(): Int {
        return (me?.hashCode() ?: 0) * 31 + (target?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return ReviewConfig.decode("TOVssqIrhViwypx,erglsvViwypxA") + me +
                ReviewConfig.decode("0 xevkixErglsvViwypxA") + target + ")"
    }
}
