package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/** A followed anchor came online; msg is the text shown to the user. */
data class AnchorOnlineCmd(
    @SerializedName("anchor_uid") val anchorUid: String? = null,
    @SerializedName("msg") val msg: String? = null,
) : NotificationCmd()
