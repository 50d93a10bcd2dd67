/*
 * Gson-mapped red dot record; every property has a default, giving a no-arg constructor so missing
 * JSON keys keep those defaults.
 */
package com.syradex.lite.vibe.app.lib_commons.model.reddot

import com.google.gson.annotations.SerializedName

data class RedDotData(
    @SerializedName("uniq_id")
    val uniqId: String? = null,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("type_val")
    val typeVal: String? = null,
    @SerializedName("style")
    val style: Int = 0,
    @SerializedName("color")
    val color: String? = null
)
