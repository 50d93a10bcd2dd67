package com.syradex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName

/**
 * One of an anchor's earning tasks in a live room (LiveAnchorEarnTaskInfo, EarnTaskListCmd): what
 * to do, the reward, and how many of its rewards are reached of the total (EarnTaskBinder). The
 * task code is what EarnTaskPanel matches pushed tasks by; no file shows its JSON type, and a String
 * reads both a numeric and a text code.
 */
data class LiveEarnTaskInfo(
    @SerializedName("code") val code: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("reward") val reward: Int = 0,
    @SerializedName("current_rewards") val currentRewards: Int = 0,
    @SerializedName("total_rewards") val totalRewards: Int = 0,
)
