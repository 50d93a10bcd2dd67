package com.syradex.lite.vibe.app.lib_commons.model.task

import com.google.gson.annotations.SerializedName

/** The user's task lists (user daily task list): the one-off basic tasks and the daily ones. */
data class UserTaskData(
    @SerializedName("basic_task_list") val basicTaskList: List<DailyTask>? = null,
    @SerializedName("daily_task_list") val dailyTaskList: List<DailyTask>? = null,
)
