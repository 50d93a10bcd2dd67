/*
 * Describes one trader parsed from JSON. uid and nickname bind by their property names, the rest
 * by snake_case keys. Coin amounts arrive as strings, while userStatus is an integer code.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class TraderInfo(
    val uid: String,
    val nickname: String,
    @SerializedName("avatar_url") val avatarUrl: String,     // 头像
    @SerializedName("whatsapp_number") val whatsappNumber: String,
    @SerializedName("user_status") val userStatus: Int,
    @SerializedName("share_msg") val shareMsg: String,
    @SerializedName("sales_coins") val salesCoins: String,
    @SerializedName("trade_coins") val tradeCoins: String,
    @SerializedName("live_id") val liveId: String
)
