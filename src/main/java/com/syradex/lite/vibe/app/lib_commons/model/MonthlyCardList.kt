/*
 * Describes one monthly card tier as parsed by Gson: its level and type, expiry time, purchase
 * state, scheduled, total and daily reward lists, a deep link target and reward amounts. Equality,
 * hashing and toString are written out by hand over every constructor property in declaration
 * order. tomorrowAwardList has no SerializedName, so Gson maps it by its own field name unless a
 * naming policy says otherwise.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import app.game.ListAppender
import app.room.query.BoolFormatter
import strings.StringDecoder
import text.BooleanAppender
import unnamed.ImageProxyHelper
import unnamed.IntAppender
import unnamed.LongAppender

/**
 * Only scheduleGetList, tomorrowAwardList and deepLinkUrl are nullable in Kotlin, but Gson does
 * not enforce Kotlin nullability, so a missing key can still leave a non-null typed field null.
 */
data class MonthlyCardList(
    @SerializedName("card_level")
    val cardLevel: Double,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("expire_at")
    var expireAt: Long,
    @SerializedName("is_purchased")
    val isPurchased: Boolean,
    @SerializedName("schedule_get_list")
    val scheduleGetList: List<ScheduleGetList>?,
    @SerializedName("total_get_list")
    val totalGet: List<TotalGet>,
    @SerializedName("today_award_list")
    val todayAwardList: ArrayList<TotalGet>,
    var tomorrowAwardList: ArrayList<TotalGet>? = null,
    @SerializedName("deeplink_type")
    val deepLinkType: Int,
    @SerializedName("deeplink_url")
    val deepLinkUrl: String? = "",
    @SerializedName("deeplink_live_id")
    val deepLinkLiveId: String,
    @SerializedName("deeplink_uid")
    val deepLinkUid: String,
    @SerializedName("instant_reward_amount")
    val instantRewardAmount: Int = 0,
    @SerializedName("extra_reward_amount")
    val extraRewardAmount: Int = 0,
    @SerializedName("is_current_position")
    val isCurrentPosition: Boolean = false
) {
    override fun hashCode(): Int {
        // Hashing the raw bit pattern keeps hashCode consistent with the Double.compare check in
        // equals.
        val cardLevelBits = java.lang.Double.doubleToLongBits(cardLevel)
        // Folds 64 bits into 32 by xoring the high half onto the low half; bits 0x0000000100000002
        // give 1 xor 2 = 3.
        var result = (cardLevelBits xor (cardLevelBits ushr 32)).toInt()
        result = 31 * result + cardType.hashCode()
        // expireAt is var, so updating it after the card is stored in a hash-based collection
        // changes its hash.
        result = 31 * result + (expireAt xor (expireAt ushr 32)).toInt()
        result = 31 * result + if (isPurchased) 1231 else 1237
        // A null list adds 0 while an empty list adds 1, so null and empty lists hash differently.
        result = 31 * result + (scheduleGetList?.hashCode() ?: 0)
        result = 31 * result + totalGet.hashCode()
        result = 31 * result + todayAwardList.hashCode()
        result = 31 * result + (tomorrowAwardList?.hashCode() ?: 0)
        // Int properties are added as their plain value.
        result = 31 * result + deepLinkType
        result = 31 * result + (deepLinkUrl?.hashCode() ?: 0)
        result = 31 * result + deepLinkLiveId.hashCode()
        result = 31 * result + deepLinkUid.hashCode()
        result = 31 * result + instantRewardAmount
        result = 31 * result + extraRewardAmount
        result = 31 * result + if (isCurrentPosition) 1231 else 1237
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Qsrxlp}GevhPmwx,gevhPizipA"))
        // cardLevel and both award lists go straight into the builder, so the lists print through
        // their own toString and a null tomorrowAwardList prints as null.
        builder.append(cardLevel)
        builder.append(StringDecoder.decode("0 gevhX}tiA"))
        ImageProxyHelper.append(builder, cardType, "0 i|tmviExA")
        LongAppender.appendWithLabel(builder, expireAt, "0 mwTyvglewihA")
        BooleanAppender.appendWithLabel(builder, isPurchased, "0 wglihypiKixPmwxA")
        ListAppender.append(builder, scheduleGetList, "0 xsxepKixA")
        ListAppender.append(builder, totalGet, "0 xshe}E{evhPmwxA")
        builder.append(todayAwardList)
        builder.append(StringDecoder.decode("0 xsqsvvs{E{evhPmwxA"))
        builder.append(tomorrowAwardList)
        builder.append(StringDecoder.decode("0 hiitPmroX}tiA"))
        IntAppender.appendWithLabel(builder, deepLinkType, "0 hiitPmroYvpA")
        ImageProxyHelper.append(builder, deepLinkUrl, "0 hiitPmroPmziMhA")
        ImageProxyHelper.append(builder, deepLinkLiveId, "0 hiitPmroYmhA")
        ImageProxyHelper.append(builder, deepLinkUid, "0 mrwxerxVi{evhEqsyrxA")
        IntAppender.appendWithLabel(builder, instantRewardAmount, "0 i|xveVi{evhEqsyrxA")
        IntAppender.appendWithLabel(builder, extraRewardAmount, "0 mwGyvvirxTswmxmsrA")
        return BoolFormatter.appendAndClose(builder, isCurrentPosition, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthlyCardList) return false

        // Unlike ==, Double.compare treats NaN as equal to itself and tells 0.0 from -0.0,
        // matching the bit-based hash.
        if (java.lang.Double.compare(cardLevel, other.cardLevel) != 0) return false
        if (cardType != other.cardType) return false
        if (expireAt != other.expireAt) return false
        if (isPurchased != other.isPurchased) return false
        // List equality is element-wise, so lists of different List classes with equal elements
        // match, but a null list never equals an empty one.
        if (scheduleGetList != other.scheduleGetList) return false
        if (totalGet != other.totalGet) return false
        if (todayAwardList != other.todayAwardList) return false
        if (tomorrowAwardList != other.tomorrowAwardList) return false
        if (deepLinkType != other.deepLinkType) return false
        if (deepLinkUrl != other.deepLinkUrl) return false
        if (deepLinkLiveId != other.deepLinkLiveId) return false
        if (deepLinkUid != other.deepLinkUid) return false
        if (instantRewardAmount != other.instantRewardAmount) return false
        if (extraRewardAmount != other.extraRewardAmount) return false
        if (isCurrentPosition != other.isCurrentPosition) return false

        return true
    }
}
