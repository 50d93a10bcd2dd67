/*
 * Gson model that bundles intimacy level, room profile, room member count and the task list.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * Missing objects and the missing list stay null, while roomMemberCnt falls back to 0.
 */
data class UserTaskInfo(
    @SerializedName("level_info") val levelInfo: IntimacyLevelInfo? = null,
    @SerializedName("profile") val profile: RoomInfo3? = null,
    @SerializedName("room_member_cnt") val roomMemberCnt: Int = 0, // 房间人数
    @SerializedName("task_list") val taskList: List<TaskItem2>? = null
)
