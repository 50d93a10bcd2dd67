package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/** Beans granted to an anchor; only bonusType "finish_task" is credited. */
data class AnchorRewardCmd(
    @SerializedName("bonus_type") val bonusType: String? = null,
    @SerializedName("beans") val beans: Int = 0,
) : NotificationCmd()
