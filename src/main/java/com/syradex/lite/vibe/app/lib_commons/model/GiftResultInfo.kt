/*
 * Holds the result of sending a gift: Gson's SerializedName maps snake_case response keys onto
 * properties, and the unannotated properties carry client-side context. The JSON helpers serialize
 * the detail or super lucky gift lists and log them under a tag that decodeTag builds at run time.
 * They return null for a null or empty list, or when serialization throws.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.json3.JsonUtil
import logging.Logger
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift

/**
 * sendResult and sendGiftFrom have no defaults, so every construction must supply them;
 * luckyGiftFreeRemaining and selectGiftPosition start at -1 rather than 0.
 */
data class GiftResultInfo(
    var coins: Int = 0,
    @SerializedName("display_coins")
    var displayCoins: Int = 0,
    var specie: Int = 0,
    var specieType: Int = 0,
    @SerializedName("record_id")
    var recordId: String = "",
    @SerializedName("wish_gift_remaining")
    var wishGiftRemaining: Int = 0,
    @SerializedName("gift_details")
    var batchGiftDetails: List<BatchGiftDetails>? = null,
    var giftInfo: GiftInfo? = null,
    var type: String = "",
    var sendResult: String,
    var sendGiftFrom: String,
    var comboId: String? = null,
    var comboCount: Int = 0,
    var singleComboAmount: Int = 0,
    var comboLuckyGift: ComboLuckyGift? = null,
    var sendGiftType: String? = null,
    var targetUser: UserInfo? = null,
    var senderUid: String? = null,
    @SerializedName("lucky_gift_free_remaining")
    var luckyGiftFreeRemaining: Int = -1,
    @SerializedName("lucky_gift_won_detail")
    var luckyGiftDetail: List<LuckyGiftItem>? = null,
    @SerializedName("lucky_gift_won_mul")
    var totalLuckyGiftWonMul: Int = 0,  // 中奖总倍数
    @SerializedName("lucky_gift_won_mul_show")
    val totalLuckyGiftWonMulShow: Int = 0, // 幸运礼物实际总倍数
    @SerializedName("display_lucky_gift_won_coins")
    var totalDisplayLuckyGiftWonCoins: Int = 0,  // 中奖总金额
    @SerializedName("lucky_gift_won_msg_type")
    var totalLuckyGiftWonMsgType: Int = 0,  // 中奖消息类型
    @SerializedName("lucky_gift_type")
    var luckyGiftType: Int = 0,
    @SerializedName("lucky_gift_won_list")
    var luckyGiftWonList: List<LuckyGiftWon>? = arrayListOf(),
    @SerializedName("gift_cnt")
    var giftAmount: Int = 0,
    @SerializedName("super_lucky_gift_won_data")
    var superLuckyGiftList: List<SuperLuckyGiftItem>? = null,
    @SerializedName("super_lucky_gift_total_won_coins")
    var superLuckyGiftTotalWonCoins: Int = 0,
    @SerializedName("super_lucky_gift_total_won_mul")
    var superLuckyGiftTotalWonMul: Int = 0,
    @SerializedName("super_lucky_gift_won_msg_type")
    var superLuckyGiftWonMsgType: Int = 0, // 超级幸运礼物中奖消息类型
    @SerializedName("need_refresh")
    var needRefresh: Int = 0,
    var giftFrom: String? = null,
    var giftBagCount: Int = 0,
    var liveId: String? = null,
    var selectGiftPosition: Int = -1,
    var errorCode: String? = null,
    @SerializedName("is_advance_give")
    var isAdvanceGive: Int = 0,
){
    // Keeps only the entries whose toUid equals the argument by Kotlin equality, so a null
    // argument selects entries with a null toUid.
    fun getBatchGiftDetailsJson(toUid: String?): String? {
        if (batchGiftDetails.isNullOrEmpty()) return null
        try {
            val list = batchGiftDetails?.filter {
                it.toUid == toUid
            }
            // Having no matching recipient yields null rather than an empty JSON array.
            if (list.isNullOrEmpty()) {
                return null
            }
            val giftString: String = JsonUtil.toJson2(list)
            Logger.debug(
                decodeTag("kixFexglKmjxHixempwNwsr"),
                giftString
            )
            return giftString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // Only the first detail entry is read; a null list gives 0.
    fun getOwnerSpecie(): Int {
        return batchGiftDetails?.let {
            it[0]?.specie
        } ?: 0
    }

    // Falls back to 1, which isNewSpecieType treats as not new because it needs a value above 1.
    fun getOwnerSpecieType(): Int {
        return batchGiftDetails?.let {
            it[0]?.specieType
        } ?: 1
    }

    fun getSuperLuckyGiftListJson(): String? {
        if (superLuckyGiftList.isNullOrEmpty()) return null
        try {

            val giftListString: String = JsonUtil.toJson2(superLuckyGiftList)

            Logger.debug(
                decodeTag("kixWytivPygo}KmjxPmwxNwsr"),
                giftListString
            )
            return giftListString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // Unlike getBatchGiftDetailsJson, this includes every recipient's entry.
    fun getTargetUserListJson(): String? {
        if (batchGiftDetails.isNullOrEmpty()) return null
        try {

            val giftListString: String = JsonUtil.toJson2(batchGiftDetails)

            Logger.debug(
                decodeTag("kixXevkixYwivPmwxNwsr"),
                giftListString
            )
            return giftListString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // Integer division truncates: specie 300 over singleComboAmount 3 gives 100, while 10 over 3
    // gives 3.
    fun getUnitPrice(): Int {
        return specie / singleComboAmount
    }

    fun isFromBag(): Boolean {
        return "bag" == giftFrom
    }

    // A null list or a list with one entry counts as a single target.
    fun isSendAllMic(): Boolean {
        return batchGiftDetails?.let {
            it.size > 1
        } ?: false
    }

    // The stored value is scaled by 10000, so 25000 shows as 2.5.
    fun getRealTotalLuckyGiftWonMulShow(): Float {
        return (totalLuckyGiftWonMulShow / 10000f)
    }

    // This multiplier uses a scale of 100 instead, so 250 shows as 2.5.
    fun getSuperLuckyGiftTotalWonMulDisplay(): Float {
        return (superLuckyGiftTotalWonMul / 100f)
    }

    val isNewSpecieType: Boolean
        get() = specieType > 1

    // Only 1 counts as shared; the default 0 does not.
    val isShareLuckyGift: Boolean
        get() = luckyGiftType == 1
}

// Shifts each printable ASCII character back by 4 within the range 33..126 to restore a log tag.
private fun decodeTag(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Characters below 33, such as spaces, and non-ASCII characters pass through unchanged.
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the dividend's sign, so codes below 37 give a negative remainder
            // that is wrapped back into range: '!' (33) gives -4, then 90, then 123 '{'.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
