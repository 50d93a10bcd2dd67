/*
 * Carries the coins and the multiplier of a lucky-gift win, read from JSON by Gson. giftAmount has
 * no SerializedName, so Gson matches it by its own property name, and toString appends all three
 * fields with labels.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import decoding.StringDecoder
import formatting.LastIntFieldAppender
import unnamed.IntFieldAppender

data class LuckyGiftWon(
    @SerializedName("won_coins")
    var wonCoins: Int=0,
    @SerializedName("won_mul")
    var wonTimes:Int = 0, //中奖倍数
    var giftAmount:Int = 0
    ) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Pygo}Kmjx[sr,{srGsmrwA"))
        IntFieldAppender.appendField(builder, wonCoins, "0 {srXmqiwA")
        IntFieldAppender.appendField(builder, wonTimes, "0 kmjxEqsyrxA")
        return LastIntFieldAppender.appendLast(builder, giftAmount, ')')
    }
}
