/*
 * Describes a wish-gift notification. Anchor, gift and icon URL strings bind to JSON names;
 * collect, target and beans lack @SerializedName, so Gson matches them by property name. Every
 * property is nullable and defaults to null. toString appends strings through
 * ImageProxyHelper.append and nullable Ints through FieldAppender.appendField.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig

import com.google.gson.annotations.SerializedName

import fields.FieldAppender

import unnamed.ImageProxyHelper

/**
 * 我想要礼物
 */
data class WantGiftCmd(
    // 主播ID
    @SerializedName("anchor") val anchorId: String ? = null,
    // 礼物ID
    @SerializedName("gift_id") val giftId: String ? = null,
    // 礼物图片url
    @SerializedName("gift_icon_url") val giftIconUrl: String? = null,

    // 进度-当前愿望值
    val collect: Int? = null,
    // 进度-目标愿望值
    val target: Int? = null,
    // 数量
    val beans: Int? = null
) : NotificationCmd() {

    // 字段标签为加密字符串，运行时解码
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("[erxKmjxGqh,erglsvMhA"))
        ImageProxyHelper.append(builder, anchorId, "0 kmjxMhA")
        ImageProxyHelper.append(builder, giftId, "0 kmjxMgsrYvpA")
        ImageProxyHelper.append(builder, giftIconUrl, "0 gsppigxA")
        FieldAppender.appendField(builder, collect, "0 xevkixA")
        FieldAppender.appendField(builder, target, "0 fierwA")
        // beans goes straight to StringBuilder.append, so a null count prints as the text null
        // before the closing parenthesis.
        return builder.append(beans).append(')').toString()
    }
}
