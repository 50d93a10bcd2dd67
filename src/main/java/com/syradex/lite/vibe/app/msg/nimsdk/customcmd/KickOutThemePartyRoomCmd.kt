package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/** The user is removed from the theme party room liveId; msg is always shown. */
data class KickOutThemePartyRoomCmd(
    @SerializedName("live_id") val liveId: String? = null,
    @SerializedName("msg") val msg: String = "",
) : NotificationCmd()
