package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The special subscription setting of the user config: its time in seconds (LiveRoomViewModel). */
data class SpecialSubConf(
    @SerializedName("time") val time: Int = 0,
)
