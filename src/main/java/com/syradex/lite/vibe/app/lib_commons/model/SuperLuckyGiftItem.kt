package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * What one receiver of a super lucky gift won (GiftMsgAttachment's won list, StreamerGift): the
 * receiver, whether it was the big win or a free gift, and the multiple as shown.
 */
data class SuperLuckyGiftItem(
    @SerializedName("target_uid") val targetUid: String? = null,
    @SerializedName("is_big_won") val isBigWon: Boolean = false,
    @SerializedName("is_free") val isFree: Boolean = false,
    @SerializedName("won_mul_show") val wonMulShow: String? = null,
)
