/*
 * Carries a match result notification: a result code and the match details in a PkMatchInfo. Both
 * setters are private, so the values come only from deserialization. The checks below test the
 * code, the match type, or both together.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class PkResultCmd : NotificationCmd() {
    @SerializedName("result")
    var result: Int = 1
        private set

    @SerializedName("c_info")
    var cInfo: PkMatchInfo? = null
        private set

    /**
     * True only when result is 1 and cInfo exists with match type 1. A null cInfo gives null == 1,
     * which is false.
     */
    val isSuccess: Boolean
        get() {
            return result == 1 && cInfo?.matchType == 1
        }

    /**
     * Unlike isSuccess, this ignores the match type, so the default result of 1 passes here even
     * when cInfo is absent.
     */
    fun isResultSuccess(): Boolean {
        return result == 1
    }

    fun isResultThree(): Boolean {
        return result == 3
    }

    fun isMatchTypeOne(): Boolean {
        return cInfo?.matchType == 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkResultCmd) return false
        if (result != other.result) return false
        return cInfo == other.cInfo
    }

    override fun hashCode(): Int {
        return result * 31 + (cInfo?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return ReviewConfig.decode("ErglsvTOQexglViwypxGqh,viwypxA") + result +
                ReviewConfig.decode("0 gMrjsA") + cInfo + ")"
    }
}
