/*
 * Holds one ranking page from Gson: the listed items, the caller's own entry under the key me, and
 * an extend string.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankDataInfo(
    @SerializedName("items")
    val itemList: List<RankItemInfo> = arrayListOf(),

    @SerializedName("me")
    val meInfo: RankItemInfo? = null,

    @SerializedName("extend")
    val extendStr: String? = "",
)
