/*
 * Holds a user's presence and live-stream state, read from the JSON keys named in SerializedName.
 * The online and busy flags stay nullable strings, while the other fields fall back to zero, false
 * or null.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity

/**
 * uid and both flags have no default, so Kotlin callers must pass them.
 */
data class UserStatus(val uid: String,
                      @SerializedName("is_online") val isOnline: String?,
                      @SerializedName("is_busy") val isBusy: String?,
                      @SerializedName("greeting_status") val greetingStatus: Int = 0,
                      @SerializedName("user_status") val userStatus: Int = 0,
                      @SerializedName("live_play_url") val livePlayUrl: LivePlayUrlEntity? = null,
                      @SerializedName("live_channel_info") val liveChannelInfo: LiveChannelInfo? = null,
                      @SerializedName("show_free_card_tag") val showFreeCard: Boolean = false) {
}
