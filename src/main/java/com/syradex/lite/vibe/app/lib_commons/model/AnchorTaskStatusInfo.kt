/*
 * Pairs a task bonus with live task details, both nullable LiveTaskInfo values that Gson fills
 * from JSON. In toString, string concatenation turns a null value into the text null.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

data class AnchorTaskStatusInfo(
    /**
     * 任务奖励
     */
    @SerializedName("task_bonus")
    val taskBonus: LiveTaskInfo? = null,
    /**
     * 直播任务信息
     */
    @SerializedName("live_task")
    val liveTask: LiveTaskInfo? = null
) {

    override fun toString(): String {
        return ReviewConfig.decode("ErglsvXewoWxexywMrjs,xewoFsrywA") + taskBonus +
                ReviewConfig.decode("0 pmziXewoA") + liveTask + ")"
    }
}
