/*
 * Carries one trader order command parsed from JSON. coins has no @SerializedName, so Gson binds
 * it to the key named coins, while transfer type and order status arrive as integer codes.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class TraderCmdModel(
    val coins: Int,
    // 姓名
    @SerializedName("trader_nickname")
    val nickName: String,
    // 订单id
    @SerializedName("m_order_id")
    val mOrderId: String,
    // 类型
    @SerializedName("transfer_type")
    val transferType: Int,
    // 订单状态
    @SerializedName("order_status")
    val orderStatus: Int
)
