/*
 * Holds nullable message text that Gson reads from key r_msg.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class SayHiData(
    @SerializedName("r_msg")
    val content: String?,
)
