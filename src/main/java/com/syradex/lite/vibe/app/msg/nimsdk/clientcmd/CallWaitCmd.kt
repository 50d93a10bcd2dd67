package com.syradex.lite.vibe.app.msg.nimsdk.clientcmd

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

/** The callee asked the caller on channelId to keep waiting. */
data class CallWaitCmd(
    @SerializedName("channel_id") val channelId: String? = null,
) : NotificationCmd()
