/*
 * Holds a nullable TaskInfo list and its time bounds, read by Gson from snake_case keys.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import com.google.gson.annotations.SerializedName

/**
 * Only endTime is declared non-null; beginTime may be null.
 */
data class UserTask (
        val list: List<TaskInfo>?,
        @SerializedName("begin_time")
        val beginTime: String?,
        @SerializedName("end_time")
        val endTime: String
)
