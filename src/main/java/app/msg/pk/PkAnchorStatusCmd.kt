/*
 * Carries an anchor's status notification that Gson fills from the anchor_uid and status keys. The
 * helper methods read the status code. Equality and hashing use only these two fields and ignore
 * anything held by NotificationCmd.
 */
package app.msg.pk

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class PkAnchorStatusCmd : NotificationCmd() {
    @SerializedName("anchor_uid")
    val anchorUid: String? = null

    @SerializedName("status")
    val status: Int = 0

    /**
     * Status 1 counts as started and 2 as ended. Any other code, including the default 0, makes
     * both checks false.
     */
    fun isStarted(): Boolean {
        return status == 1
    }

    fun isEnded(): Boolean {
        return status == 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkAnchorStatusCmd) return false
        if (anchorUid != other.anchorUid) return false
        return status == other.status
    }

    /**
     * A null uid counts as 0, so a null uid with status 2 hashes to 0 * 31 + 2 = 2.
     */
    override fun hashCode(): Int {
        return (anchorUid?.hashCode() ?: 0) * 31 + status
    }

    /**
     * Joins decoded text fragments with the field values and ends with a closing parenthesis.
     */
    override fun toString(): String {
        return ReviewConfig.decode("VssqErglsvWxexywGlerkiGqh,erglsvYmhA") + anchorUid +
                ReviewConfig.decode("0 wxexywA") + status + ")"
    }
}
