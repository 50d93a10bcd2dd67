/*
 * Gson model of party bean, commission, valid-day and party-time figures plus two nullable strings
 * for a rate and a week. formatPartyTime turns the minute total into a short label.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class PartyCommissionInfo(
    @SerializedName("party_beans")
    val partyBeans: Long = 0,

    @SerializedName("my_commission")
    val myCommission: Long = 0,

    @SerializedName("valid_days")
    val validDays: Int = 0,

    @SerializedName("party_time")
    val partyTime: Int = 0,  // 派对总时长（分钟）

    @SerializedName("weekly_commission_rate")
    val weeklyCommissionRate: String? = null,

    @SerializedName("week_date")
    val weekDate: String? = null,
) {
    /** 将分钟格式化，小于 60 分钟显示分钟，否则显示小时（有余数时附加分钟） */
    fun formatPartyTime(): String {
        // Example: 45 gives 45m, 120 gives 2h and 125 gives 2h5m. The minute part is dropped only
        // when the remainder is zero.
        return if (partyTime < 60) "${partyTime}m"
        else {
            val h = partyTime / 60
            val m = partyTime % 60
            if (m == 0) "${h}h" else "${h}h${m}m"
        }
    }
}
