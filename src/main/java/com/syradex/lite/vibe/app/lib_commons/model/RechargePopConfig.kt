/*
 * Gson model pairing a trigger count with a total cap; both default to 0 when absent.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

class RechargePopConfig(
    @SerializedName("trigger_times")
    val triggerTimes: Int = 0,
    @SerializedName("total_limit")
    val totalLimit: Int = 0
)
