/*
 * Holds a notification command with a private uid and a public liveId read from JSON, both null
 * when absent. equals, hashCode and toString all take liveId first and uid second.
 */
package app.live.reward

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.StringAppender

class LiveUidCmd : NotificationCmd() {
    @SerializedName("uid")
    private val uid: String? = null

    @SerializedName("live_id")
    val liveId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveUidCmd) return false
        if (liveId != other.liveId) return false
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        // With both fields null the result is 0; with only uid null it is 31 times liveId's hash.
        var result = liveId?.hashCode() ?: 0
        result = 31 * result + (uid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("Wytiv[mrNsmrihGqh,pmziMhA"))
            .also { StringAppender.appendString(it, liveId, "0 ymhA") }
            .let { al_2.al(it, uid, ')') }
    }
}
