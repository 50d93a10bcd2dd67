package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * A punishment for an anchor. A non-empty position goes to the punish screen; otherwise a
 * violationType containing "live" ends the live room, and action "live_end" leaves the channel.
 */
data class AnchorPunishCmd(
    @SerializedName("position") val position: String? = null,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("violation_type") val violationType: String? = null,
    @SerializedName("action") val action: String? = null,
) : NotificationCmd()
