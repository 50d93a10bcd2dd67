/*
 * Notification command with a uid, a rebate in minutes and an expiry in seconds, mapped from JSON
 * by Gson. A missing number defaults to 0, and a missing uid defaults to null.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import FormatUtil.MessageBuilder2
import unnamed.ImageProxyHelper
import unnamed.StringHelper

data class CallOffRefreshCmd(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("rebate_minute") val rebateMinute: Int = 0,
    @SerializedName("expire_seconds") val expireSeconds: Int = 0
) : NotificationCmd() {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("GeppSjjVijviwlGqh,ymhA"))
        ImageProxyHelper.appendPair(builder, uid, "0 vifexiQmryxiA")
        StringHelper.appendIndexed(builder, rebateMinute, "0 i|tmviWigsrhwA")
        // expireSeconds is appended last, together with the closing parenthesis.
        return MessageBuilder2.appendLast(builder, expireSeconds, ')')
    }

}
