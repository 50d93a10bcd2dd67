/*
 * Serializable result of a lucky gift combo for one target user. It carries separate small and big
 * reward flags, multipliers and coin amounts, and resolves which multiplier to report.
 */
package com.syradex.lite.vibe.app.lib_commons.model.gift

import java.io.Serializable

data class ComboLuckyGift(
    var targetUid: String, var comboId: String,

    var isSmallReward: Boolean = false,
    var totalLuckyGiftWonMul: Int = 0,
    var totalLuckyGiftWonMulShow: Int = 0,
    var totalLuckyGiftWonCoins: Int = 0,

    var isBigReward: Boolean = false,
    var bigLuckyGiftWonMul: Int = 0,
    var bigLuckyGiftWonMulShow: Int = 0,
    var bigLuckyGiftWonCoins: Int = 0

) : Serializable {
    /**
     * realTotalLuckyGiftWonMul 实际的luckyGift倍数
     */
    fun getRealTotalLuckyGiftWonMul(): Float {
        // The display multiplier is stored scaled by 10000, so 25000 yields 2.5f; zero or negative
        // falls back to the whole-number multiplier.
        if (totalLuckyGiftWonMulShow > 0) {
            return totalLuckyGiftWonMulShow / 10000f
        }
        return totalLuckyGiftWonMul.toFloat()
    }
}
