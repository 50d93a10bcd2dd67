/*
 * Wraps a list of TraderInfo entries with a discount percentage that is kept as a string.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class TraderModel(
    val list: List<TraderInfo>,
    @SerializedName("discount_percentage") val discount: String
)
