/*
 * Maps a trader transfer notification from JSON through Gson names onto five constructor
 * properties with no defaults. toString appends a decoded prefix, then the fields in declaration
 * order through a helper chosen by type: GlideOptionsFactory.appendField for Int fields and
 * ImageProxyHelper.append for String fields.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig

import com.google.gson.annotations.SerializedName

import format.ToStringHelper

import unnamed.GlideOptionsFactory
import unnamed.ImageProxyHelper

data class TraderCmd(
    // 资产
    @SerializedName("coins") val coins: Int,
    // 交易员名字
    @SerializedName("trader_nickname") val nickName: String,
    // 交易订单号
    @SerializedName("m_order_id") val mOrderId: String,
    // 交易类型
    @SerializedName("transfer_type") val transferType: Int,
    // 订单状态
    @SerializedName("order_status") val orderStatus: Int
) : NotificationCmd() {

    // 字段标签为加密字符串，运行时解码
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("XvehivGqh,gsmrwA"))
        GlideOptionsFactory.appendField(builder, coins, "0 rmgoReqiA")
        ImageProxyHelper.append(builder, nickName, "0 qSvhivMhA")
        ImageProxyHelper.append(builder, mOrderId, "0 xverwjivX}tiA")
        GlideOptionsFactory.appendField(builder, transferType, "0 svhivWxexywA")
        // orderStatus is the final field, so it goes to finish together with the closing
        // parenthesis instead of an append helper.
        return ToStringHelper.finish(builder, orderStatus, ')')
    }
}
