package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * One step of a guide plan (GuideTaskModel.eventList): its type and guide window type, its index,
 * the seconds to wait before it runs ([acSEC]); [guideData] and [executeTask] are kept on it
 * while GuideManager runs it.
 */
data class GuideEvent(
    @SerializedName("type") val type: String? = null,
    @SerializedName("guide_type") val guideType: String = "",
    @SerializedName("guide_idx") val guideIdx: Int = 0,
    @SerializedName("ac_sec") val acSEC: Long = 0L,
    var guideData: GuideData? = null,
    var executeTask: Boolean? = null,
)
