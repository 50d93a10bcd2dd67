package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The app-wide switches of the user and anchor config (global_switch_config): content shown in a live
 * room's gift panel, the video browsing limit and the VIP reminder (each flag on when 1).
 */
data class GlobalSwitchConfig(
    @SerializedName("show_content_in_live") val showContentInLive: Boolean = false,
    @SerializedName("video_browse_limit") val videoBrowseLimit: Int = 0,
    @SerializedName("vip_remind") val vipRemind: Int = 0,
)
