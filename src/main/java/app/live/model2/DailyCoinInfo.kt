/*
 * Models daily and weekly string lists plus two coin counts read from JSON. The lists are vars
 * with setters that take ArrayList, while the counts are read-only. equals, hashCode and toString
 * each cover all four fields.
 */
package app.live.model2

import app.format.IntFieldCloser
import app.game.FieldFormatter
import app.strings.StringTable
import app.text.IntFieldAppender
import com.google.gson.annotations.SerializedName

class DailyCoinInfo {

    /**
     * Starts as an empty list, but setDaily can make it null, so readers must handle null.
     */
    @SerializedName("daily")
    var daily: MutableList<String>? = ArrayList()

    @SerializedName("weekly")
    var weekly: MutableList<String>? = ArrayList()

    @SerializedName("daily_coins")
    val dailyCoins: Int = 0

    @SerializedName("display_daily_coins")
    val displayDailyCoins: Int = 0

    /**
     * Stores the passed reference without copying, so later changes to that list show through this
     * object.
     */
    fun setDaily(daily: ArrayList<String>?) {
        this.daily = daily
    }

    fun setWeekly(weekly: ArrayList<String>?) {
        this.weekly = weekly
    }

    /**
     * Lists compare by their own equals, so two objects match when their lists hold equal strings
     * in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyCoinInfo) return false
        if (daily != other.daily) return false
        if (weekly != other.weekly) return false
        if (dailyCoins != other.dailyCoins) return false
        if (displayDailyCoins != other.displayDailyCoins) return false

        return true
    }

    /**
     * A null list contributes 0, so a fresh instance and one with nulled lists hash differently.
     */
    override fun hashCode(): Int {
        var result = daily?.hashCode() ?: 0
        result = 31 * result + (weekly?.hashCode() ?: 0)
        result = 31 * result + dailyCoins
        result = 31 * result + displayDailyCoins
        return result
    }

    /**
     * Lists are written through FieldFormatter.appendList and ints through IntFieldAppender.
     * IntFieldCloser adds displayDailyCoins and ')' last.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("JerwVeroXstMrjs,hemp}A"))
        FieldFormatter.appendList(builder, daily, "0 {iiop}A")
        FieldFormatter.appendList(builder, weekly, "0 hemp}GsmrwA")
        IntFieldAppender.append(builder, dailyCoins, "0 hmwtpe}Hemp}GsmrwA")
        return IntFieldCloser.close(builder, displayDailyCoins, ')')
    }
}
