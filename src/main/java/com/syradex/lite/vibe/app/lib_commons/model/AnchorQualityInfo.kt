/*
 * Holds call quality figures for an anchor as string fields, each filled by Gson from the JSON key
 * named in its SerializedName annotation. Every field defaults to an empty string, and because
 * every constructor parameter has a default, Kotlin also generates a no-argument constructor. The
 * toString override builds its text in one StringBuilder. It starts with a decoded opening label,
 * then passes each field with a label string to ImageProxyHelper.append.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class AnchorQualityInfo(
    /**
     * 平均通话时长
     */
    @SerializedName("avg_call_duration")
    var avgCallDuration: String = "",
    /**
     * 行业平均通话时长
     */
    @SerializedName("avg_call_duration_of_all")
    var avgCallDurationOfAll: String = "",
    /**
     * 低质通话占比
     */
    @SerializedName("low_q_rate")
    var lowQRate: String = "",
    /**
     * 行业平均水平低质通话占比
     */
    @SerializedName("low_q_rate_of_all")
    var lowQRateOfAll: String = "",
    /**
     * 短通话占比
     */
    @SerializedName("short_call_rate")
    var shortCallRate: String = "",
    /**
     * 今日通话次数
     */
    @SerializedName("today_call_cnt")
    var todayCallCnt: String = "",
    /**
     * 最近平均通话时长
     */
    @SerializedName("latest_average_call_duration")
    var latestAverageCallDuration: String = ""
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("ErglsvUyepmx}Mrjs,ezkGeppHyvexmsrA"))
        ImageProxyHelper.append(builder, avgCallDuration, "0 ezkGeppHyvexmsrSjEppA")
        ImageProxyHelper.append(builder, avgCallDurationOfAll, "0 ps{UVexiA")
        ImageProxyHelper.append(builder, lowQRate, "0 ps{UVexiSjEppA")
        ImageProxyHelper.append(builder, lowQRateOfAll, "0 wlsvxGeppVexiA")
        ImageProxyHelper.append(builder, shortCallRate, "0 xshe}GeppGrxA")
        ImageProxyHelper.append(builder, todayCallCnt, "0 pexiwxEzivekiGeppHyvexmsrA")
        // The last field goes to al_2.al together with the ')' character, and the string that call
        // returns is the result.
        return androidx.appcompat.view.menu.al_2.al(builder, latestAverageCallDuration, ')')
    }
}
