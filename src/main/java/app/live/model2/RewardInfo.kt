/*
 * Carries a reward amount, a bet amount and a currency icon, which Gson fills from the JSON keys
 * in the annotations. All three fields are vals, so Kotlin code can only read them after parsing.
 * equals, hashCode and toString each cover the same three fields.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import unnamed.IntFieldAppender

class RewardInfo {
    @SerializedName("reward_amount")
    val rewardAmount: Int = 0

    @SerializedName("bet_amount")
    val betAmount: Int = 0

    /**
     * The icon is private and typed String?, so Gson may leave it null even though the default is
     * empty.
     */
    @SerializedName("currency_icon")
    private val currencyIcon: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardInfo) return false
        if (this.rewardAmount != other.rewardAmount) return false
        if (this.betAmount != other.betAmount) return false
        if (this.currencyIcon != other.currencyIcon) return false
        return true
    }

    /**
     * Example: rewardAmount 2, betAmount 3 and a null icon give 31*2+3 = 65, then 31*65+0 = 2015.
     */
    override fun hashCode(): Int {
        var result = rewardAmount
        result = 31 * result + betAmount
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("Vi{evhMrjs,vi{evhEqsyrxA"))
        IntFieldAppender.appendInt(builder, rewardAmount, "0 fixEqsyrxA")
        IntFieldAppender.appendInt(builder, betAmount, "0 gyvvirg}MgsrA")
        return androidx.appcompat.view.menu.al_2.al(builder, currencyIcon, ')')
    }
}
