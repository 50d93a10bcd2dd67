/*
 * Pairs a user uid with a task name, both nullable.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class TaskRecord(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("task_name") val taskName: String? = null
)
