/*
 * Gson-mapped live settings; counts defaults to 5 and the mic-off duration list to empty.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ClientLiveConfig(
    @SerializedName("no_bitrate_kick_times")
    val counts: Int = 5,
    @SerializedName("mic_off_duration_list")
    val micOffDurationList : MutableList<Int>? = mutableListOf()
)
