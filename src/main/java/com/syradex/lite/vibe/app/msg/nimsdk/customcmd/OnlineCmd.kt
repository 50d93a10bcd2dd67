package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/** A followed anchor went online or offline (the command id tells which). */
data class OnlineCmd(
    @SerializedName("uid") val uid: String? = null,
) : NotificationCmd()
