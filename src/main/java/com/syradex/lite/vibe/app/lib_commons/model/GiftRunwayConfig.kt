package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The gift runway's settings from the user or anchor config (LiveRoomViewModel.applyRunwayConfig
 * stores them for the gift views): queue length, the big reward's enter, stay and exit times and
 * how long an item stays on the runway.
 */
data class GiftRunwayConfig(
    @SerializedName("runway_max_len") val runwayMaxLen: Int = 0,
    @SerializedName("large_reward_enter_time") val largeRewardEnterTime: Int = 0,
    @SerializedName("large_reward_stop_time") val largeRewardStopTime: Int = 0,
    @SerializedName("large_reward_exit_time") val largeRewardExitTime: Int = 0,
    @SerializedName("runway_sec") val runwaySec: Int = 0,
)
