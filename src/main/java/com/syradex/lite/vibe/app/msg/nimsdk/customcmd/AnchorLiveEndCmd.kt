package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/** The server ended the live liveId. */
data class AnchorLiveEndCmd(
    @SerializedName("live_id") val liveId: String? = null,
) : NotificationCmd()
