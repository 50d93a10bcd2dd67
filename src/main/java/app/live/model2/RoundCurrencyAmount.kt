/*
 * Carries one round's currency figures, read from JSON by Gson under the snake_case keys in
 * @SerializedName, with field-by-field equality, hashing and a labelled toString.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName

class RoundCurrencyAmount {
    //单轮货币数量
    @SerializedName("round_amount")
    val roundAmount: Int=0

    //货币总量
    @SerializedName("total_amount")
    val totalAmount: Int=0

    //货币图标
    @SerializedName("currency_icon")
    private val currencyIcon: String?=""

    //货币类型
    @SerializedName("currency_type")
    val currencyType: Int=0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundCurrencyAmount) return false

        if (roundAmount != other.roundAmount) return false
        if (totalAmount != other.totalAmount) return false
        // currencyIcon is private but still counts toward equality, so two amounts with the same
        // numbers and different icons are unequal.
        if (currencyIcon != other.currencyIcon) return false
        if (currencyType != other.currencyType) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: roundAmount 1, totalAmount 2, a null icon and currencyType 3 give 1, then
        // 31*1+2=33, then 31*33+0=1023, then 31*1023+3=31716.
        var result = roundAmount
        result = 31 * result + totalAmount
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        result = 31 * result + currencyType
        return result
    }

    override fun toString(): String {
        return StringTable.decode("WtigmiMrjs,vsyrhEqsyrxA") + roundAmount +
                StringTable.decode("0 xsxepEqsyrxA") + totalAmount +
                StringTable.decode("0 gyvvirg}MgsrA") + currencyIcon +
                StringTable.decode("0 gyvvirg}X}tiA") + currencyType +
                ")"
    }


}
