/*
 * Groups a room profile with its list of TaskItem entries and a member count. taskList and
 * memberCount are vars, so they can be replaced after Gson fills them, and equality then follows
 * the new values. A null taskList differs from an empty one in equals. It hashes to 0, while an
 * empty list hashes to 1.
 */
package app.live.model2

import app.game.FieldFormatter
import app.strings.StringTable
import builders.ClosingIntAppender
import com.google.gson.annotations.SerializedName

class TaskListInfo {
    @SerializedName("profile")
    val profile: RoomInfo3? = null

    @SerializedName("task_list")
    var taskList: List<TaskItem>? = null

    @SerializedName("room_member_cnt")
    var memberCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskListInfo) return false
        if (this.profile != other.profile) return false
        // List equality compares items pairwise in order, so the same tasks in another order make
        // the objects unequal.
        if (this.taskList != other.taskList) return false
        if (this.memberCount != other.memberCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = profile?.hashCode() ?: 0
        result = 31 * result + (taskList?.hashCode() ?: 0)
        result = 31 * result + memberCount
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("VssqS{rivXewoMrjs,tvsjmpiA"))
        builder.append(profile)
        builder.append(StringTable.decode("0 xewoPmwxA"))
        FieldFormatter.appendList(builder, taskList, "0 gsyrxA")
        return ClosingIntAppender.appendAndClose(builder, memberCount, ')')
    }
}
