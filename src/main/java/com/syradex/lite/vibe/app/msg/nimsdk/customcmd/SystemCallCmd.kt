/*
 * Defines a Gson-mapped call notification with a match id, two user ids, an action word and a
 * server time, and derives two flags from the action. toString builds one StringBuilder: it
 * appends a decoded prefix, appends each field in declaration order through helper calls, and
 * passes the last field to ToStringHelper.finish with ')'.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig

import com.google.gson.annotations.SerializedName

import format.ToStringHelper

import unnamed.GlideOptionsFactory
import unnamed.ImageProxyHelper

data class SystemCallCmd(
    // 匹配流水号
    @SerializedName("match_id") var matchId: String? = null,
    // 客户端用户ID
    @SerializedName("user_uid") var uid: Int = 0,
    // 后台主播ID
    @SerializedName("anchor_uid") var anchorUid: Int = 0,
    // active 或 cancel
    @SerializedName("action") var action: String = "",
    // 服务端时间戳
    @SerializedName("serv_time") var servTime: Int = 0
) : NotificationCmd() {

    /**
     * The comparison is exact and case-sensitive, so any other action, including the empty
     * default, leaves both flags false.
     */
    val isActive: Boolean get() = action == "active"

    val isCancel: Boolean get() = action == "cancel"

    // 字段标签为加密字符串，运行时解码
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("W}wxiqGeppGqh,qexglMhA"))
        ImageProxyHelper.append(builder, matchId, "0 ymhA")
        GlideOptionsFactory.appendField(builder, uid, "0 erglsvYmhA")
        GlideOptionsFactory.appendField(builder, anchorUid, "0 egxmsrA")
        ImageProxyHelper.append(builder, action, "0 wivzXmqiA")
        return ToStringHelper.finish(builder, servTime, ')')
    }
}
