/*
 * Models a notification command filled from the JSON keys "uid" and "task_list". Equality, hashing
 * and the text form all use both fields, so two commands with equal uid and equal list contents
 * compare equal and hash alike.
 */
package app.live.cmd

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveEarnTaskInfo
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.StringAppender
import unnamed.TextHelper

class EarnTaskListCmd : NotificationCmd() {
    @SerializedName("uid")
    private val uid: String? = null

    @SerializedName("task_list")
    val taskList: List<LiveEarnTaskInfo>? = ArrayList<LiveEarnTaskInfo>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarnTaskListCmd) return false
        if (uid != other.uid) return false
        if (taskList != other.taskList) return false
        return true
    }

    override fun hashCode(): Int {
        // A null uid or list adds 0. For example, a null uid with an empty list gives 31*0 + 1 =
        // 31, because an empty List hashes to 1.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (taskList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("IevrXewoVijviwlGqh,ymhA"))
            .also { StringAppender.appendString(it, uid, "0 xewoPmwxA") }
            .let { TextHelper.appendList(it, taskList, ')') }
    }
}
