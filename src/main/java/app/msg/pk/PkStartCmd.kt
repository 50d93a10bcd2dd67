/*
 * Carries a start notification: a result code, an optional error message and a PkStatusInfo. The
 * getters walk from the status through the result pair to the score info. They return null or 0
 * when any link is missing, so callers need no null checks on that chain.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class PkStartCmd : NotificationCmd() {
    @SerializedName("result")
    private val result: Int = 1

    @SerializedName("c_info")
    val cInfo: PkStatusInfo? = null

    @SerializedName("err_msg")
    private val errMsg: String? = null

    fun getResult(): Int = result
    fun getErrMsg(): String? = errMsg

    /**
     * Null if cInfo, its pkResult or the me side is absent, and likewise for the target side
     * below.
     */
    fun getMeWin(): Int? {
        return cInfo?.pkResult?.me?.win
    }

    fun getTargetWin(): Int? {
        return cInfo?.pkResult?.target?.win
    }

    /**
     * Falls back to 0 when cInfo is missing. Otherwise PkStatusInfo computes the time left from
     * its two time values.
     */
    fun getRemainingTime(): Int {
        return cInfo?.getRemainingTime() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkStartCmd) return false
        if (result != other.result) return false
        if (cInfo != other.cInfo) return false
        return errMsg == other.errMsg
    }

    override fun hashCode(): Int {
        var hash = result
        hash = 31 * hash + (cInfo?.hashCode() ?: 0)
        hash = 31 * hash + (errMsg?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return ReviewConfig.decode("TOVssqIrhGqh,viwypxA") + result +
                ReviewConfig.decode("0 gMrjsA") + cInfo +
                ReviewConfig.decode("0 ivvQwkA") + errMsg + ")"
    }
}
