/*
 * One choice from JSON: its content text and option_id, both required.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("content")
    val content: String,
    @SerializedName("option_id")
    val optionId: String
)
