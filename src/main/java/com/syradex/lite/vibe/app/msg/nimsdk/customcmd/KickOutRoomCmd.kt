package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/** The user is removed from the live room liveId; msg is shown when it is not empty. */
data class KickOutRoomCmd(
    @SerializedName("live_id") val liveId: String? = null,
    @SerializedName("msg") val msg: String? = null,
) : NotificationCmd()
