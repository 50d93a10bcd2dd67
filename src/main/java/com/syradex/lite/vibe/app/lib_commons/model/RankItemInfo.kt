/*
 * One ranking row, where the key member maps to uid, score and rank default to 0, and extend holds
 * a RankExtendInfo.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankItemInfo(
    @SerializedName("member")
    val uid: String? = "",

    @SerializedName("score")
    val score: Int = 0,

    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("extend")
    val rankExtend: RankExtendInfo? = null,
)
