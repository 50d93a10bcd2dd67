/*
 * Holds one task as parsed from JSON: its id, icon, description and finish count. taskId is
 * private, so only this class reads it. It still takes part in equals, hashCode and toString.
 */
package app.live.model2

import app.strings.StringTable
import builders.ClosingIntAppender
import com.google.gson.annotations.SerializedName
import unnamed.StringFieldAppender

class TaskItem {
    @SerializedName("task_id")
    private var taskId: String? = ""

    @SerializedName("task_icon")
    var taskIcon: String? = ""

    @SerializedName("task_desc")
    var taskDesc: String? = ""

    @SerializedName("finish_cnt")
    var finishCount: Int = 0

    /**
     * Two items with the same icon, text and count but different task_id values are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskItem) return false
        if (this.taskId != other.taskId) return false
        if (this.taskIcon != other.taskIcon) return false
        if (this.taskDesc != other.taskDesc) return false
        if (this.finishCount != other.finishCount) return false
        return true
    }

    /**
     * Example: with all three strings null and finishCount 5, the steps give 0, 0, 0, then 31*0+5
     * = 5.
     */
    override fun hashCode(): Int {
        var result = taskId?.hashCode() ?: 0
        result = 31 * result + (taskIcon?.hashCode() ?: 0)
        result = 31 * result + (taskDesc?.hashCode() ?: 0)
        result = 31 * result + finishCount
        return result
    }

    /**
     * The three strings go through StringFieldAppender in declaration order, and the count is
     * added last along with the closing ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("VssqS{rivXewo,xewoMhA"))
        StringFieldAppender.appendString(builder, taskId, "0 xewoMgsrA")
        StringFieldAppender.appendString(builder, taskIcon, "0 xewoHiwgA")
        StringFieldAppender.appendString(builder, taskDesc, "0 jmrmwlGsyrxA")
        return ClosingIntAppender.appendAndClose(builder, finishCount, ')')
    }
}
