/*
 * Gson model of a wish gift offer with its counts, interval and two gift infos. The follow gift
 * shows only while follow times remain.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class WishGiftModel(
    @SerializedName("remaining_times")
    var remainingTimes: Int,
    @SerializedName("total_times")
    val totalTimes: Long,
    @SerializedName("interval_second")
    val intervalSecond: Long,
    @SerializedName("wish_gift")
    val wishGiftInfo: GiftInfo,
    @SerializedName("follow_gift")
    val followGiftInfo: GiftInfo,
    @SerializedName("can_follow_times")
    var canFollowTimes: Int = 0,
    @SerializedName("follow_guide_duration")
    var followGuideDuration: Int = 0
) {
    /**
     * Zero or negative follow times hide the follow gift.
     */
    val isShowFollowGift get() = canFollowTimes > 0
}
