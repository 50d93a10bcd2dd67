/*
 * Holds a notification command with two private uid strings from the JSON keys uid and target_uid,
 * both null when absent. Because neither has a public getter, outside code sees them only through
 * equals, hashCode and toString.
 */
package app.live.cmd

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.StringAppender

class TargetUidCmd : NotificationCmd() {
    @SerializedName("uid")
    private val uid: String? = null

    @SerializedName("target_uid")
    private val targetUid: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetUidCmd) return false
        if (uid != other.uid) return false
        if (targetUid != other.targetUid) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, with both fields null the result is 31*0 + 0 = 0.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (targetUid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("GvywlFyxxsrVijviwlGqh,ymhA"))
            .also { StringAppender.appendString(it, uid, "0 xevkixYmhA") }
            .let { al_2.al(it, targetUid, ')') }
    }
}
