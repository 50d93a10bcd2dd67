/*
 * Holds one lucky-ranking entry decoded by Gson; each field reads the JSON key in its annotation,
 * so `coin` comes from `coins`.
 */
package com.syradex.lite.vibe.app.lib_commons.model.gift

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

data class LuckyRankItem(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("coins") val coin: Int = 0,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("user_info") val userInfo: UserInfo? = null
)
