package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * A call that the server starts on behalf of an anchor. uid is overwritten with the sender of the
 * notification; callTagId, downloadStatus, downloadTime and videoFilePath are local state kept
 * while the optional hover video is fetched (0 not tried, 1 cached, 2 failed).
 */
class ServerCallCmd : NotificationCmd() {
    @SerializedName("uid") var uid: String? = null
    @SerializedName("channel_id") var channelId: String? = null
    @SerializedName("rate") var rate: String? = null
    @SerializedName("hover_video") var hoverVideo: String? = null
    @SerializedName("event") var event: String? = null
    @SerializedName("nickname") var nickname: String? = null
    @SerializedName("avatar_url") var avatarUrl: String? = null

    @Transient var callTagId: String = ""
    @Transient var downloadStatus: Int = 0
    @Transient var downloadTime: Int = 0
    @Transient var videoFilePath: String? = null

    /** The caller as a user, for the cache and the call screen. */
    fun toUserInfo(): UserInfo {
        val info = UserInfo()
        uid?.let { info.uid = it }
        info.nickName = nickname
        info.avatarUrl = avatarUrl
        return info
    }
}
