/*
 * Gson model of one task, with its id, display text, icon, progress counters and status code.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * curProgress and totalProgress both default to 0, so a ratio such as 3 of 5 needs a zero check on
 * the total before dividing.
 */
data class TaskItem2(
    @SerializedName("task_id") val taskId: String? = null,             // 任务ID
    @SerializedName("task_name") val taskName: String? = null,           // 任务名称
    @SerializedName("task_desc") val taskDesc: String? = null,           // 任务描述
    @SerializedName("task_icon") val taskIcon: String? = null,           // 任务图标
    @SerializedName("cur_progress") val curProgress: Int = 0,       // 当前进度
    @SerializedName("total_progress") val totalProgress: Int = 0,    // 任务总进度
    @SerializedName("status") val status: Int = 0                 // 任务完成状态
)
