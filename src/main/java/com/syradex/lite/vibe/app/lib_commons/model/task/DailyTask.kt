package com.syradex.lite.vibe.app.lib_commons.model.task

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInReward

/**
 * One of the user's tasks (UserTaskData): its id, state (0 open, 1 done and claimable, 2 claimed),
 * where it leads, its rewards and which kind of task it is (rating, chat, live room).
 */
data class DailyTask(
    @SerializedName("task_id") val taskId: String? = null,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("reward_list") val rewardList: List<SignInReward>? = null,
    @SerializedName("is_rating_task") val isRatingTask: Boolean = false,
    @SerializedName("is_chat_task") val isChatTask: Boolean = false,
    @SerializedName("is_live_room_task") val isLiveRoomTask: Boolean = false,
)
