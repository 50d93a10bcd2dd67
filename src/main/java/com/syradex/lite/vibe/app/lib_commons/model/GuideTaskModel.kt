package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

/**
 * A new user's guide plan (user/get_user_guide_list, GuideManager): whether guides may run, the
 * guide events in their order, the coin limit below which the plan is asked for again, and why
 * no guide runs.
 */
data class GuideTaskModel(
    @SerializedName("can_guide") val canGuide: Boolean = false,
    @SerializedName("event_list") val eventList: LinkedList<GuideEvent>? = null,
    @SerializedName("coins_limit") val coinsLimit: Int = 0,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("human_type") val humanType: String? = null,
)
