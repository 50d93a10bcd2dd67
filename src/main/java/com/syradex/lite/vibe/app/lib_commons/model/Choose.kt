/*
 * Gson-mapped choice prompt holding an id, its text content and option list.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class Choose(
    @SerializedName("choose_id")
    val chooseId: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("options")
    val options: List<Option>
)
