/*
 * Groups three integer counts that Gson reads from the bad_attitude, change_host and share_number
 * keys.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class PunishData(
    @SerializedName("bad_attitude")
    val badAttitude: Int,
    @SerializedName("change_host")
    val changeHost: Int,
    @SerializedName("share_number")
    val shareNumber: Int,
)
