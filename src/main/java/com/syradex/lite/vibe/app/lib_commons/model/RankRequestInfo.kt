/*
 * Gson-mapped rank request body; every field has a default (empty strings, zero offset, null
 * page), so a no-argument instance can be built.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankRequestInfo(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("key")
    val key: String = "",
    @SerializedName("me")
    val me: String = "",
    @SerializedName("cycle_offset")
    val cycleOffset: Int = 0,
    @SerializedName("page")
    val pageInfo: PageInfo? = null
)
