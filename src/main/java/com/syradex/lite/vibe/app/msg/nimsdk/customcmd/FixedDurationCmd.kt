/*
 * Carries a fixed-duration command naming a target user, an agent, a channel and a duration in
 * seconds, filled from the JSON keys in the annotations. Every property is nullable, so a missing
 * key leaves null.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import numbers.NumberFieldAppender
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

/**
 * @param targetUid  目标用户id
 * @param agentId  代理id
 * @param duration  固定时长（秒）
 * @param channelId  频道id
 */
data class FixedDurationCmd(
    @SerializedName("target_uid")
    val targetUid: String?,
    @SerializedName("agent_id")
    val agentId: String?,
    @SerializedName("duration_second")
    val duration: Int?,
    @SerializedName("channel_id")
    val channelId: String?
) : NotificationCmd() {
    /**
     * The first label comes from ReviewConfig.decodeString. The string properties go through
     * ImageProxyHelper.append, and channelId with ')' goes through al_2.al.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("Jm|ihHyvexmsrGqh,xevkixYmhA"))
        ImageProxyHelper.append(builder, targetUid, "0 ekirxMhA")
        ImageProxyHelper.append(builder, agentId, "0 hyvexmsrA")
        // duration is an Int?, so it goes through NumberFieldAppender.appendField instead of the
        // string helper.
        NumberFieldAppender.appendField(builder, duration, "0 glerripMhA")
        return al_2.al(builder, channelId, ')')
    }
}
