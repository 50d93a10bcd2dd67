/*
 * Holds daily and weekly countdowns, a task status code and a message, with Gson mapping the
 * snake_case JSON keys onto these fields.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

public data class LiveTaskInfo(
    @SerializedName(value = "daily_countdown_sec")
    val dailyCountDownSec: Int = 0,
    @SerializedName(value = "weekly_countdown_sec")
    val weeklyCountDownSec: Int = 0,
    @SerializedName(value = "task_status")
    val taskStatus: Int = 0,
    @SerializedName(value = "msg")
    val msg: String? = ""
)
