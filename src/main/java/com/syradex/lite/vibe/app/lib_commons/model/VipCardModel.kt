/*
 * VIP card page data: daily and tomorrow award lists, monthly card offers and optional titles.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The three lists have no defaults and must be given.
 */
data class VipCardModel(
    @SerializedName("daily_award_list") val dailyAward: MutableList<MonthlyCardList>,
    @SerializedName("monthly_card_list") val monthlyCardList: ArrayList<MonthlyCardList>,
    @SerializedName("tomorrow_award_list") val tomorrowAwardList: ArrayList<TotalGet>,
    @SerializedName("main_title") val mainTitle: String? = "",
    @SerializedName("sub_title") val subTitle: String? = "") {
}
