package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The accounts stored on the device, as user/account_info_list returns them for the switch screen. */
data class SwitchAccountInfo(
    @SerializedName("list") val list: List<UserAccountInfo>? = null,
)
