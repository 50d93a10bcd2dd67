package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * The anchor's earnings changed. Also posted locally from the refreshed user info
 * (SendAnchorMoneyCoroutine), with "0" for what is unknown.
 */
data class AnchorMoneyCmd(
    @SerializedName("add_specie") val addSpecie: String = "0",
    @SerializedName("total_specie") val totalSpecie: Int = 0,
    @SerializedName("today_specie") val todaySpecie: String = "0",
    @SerializedName("cash") val cash: String = "0",
    @SerializedName("add_cash") val addCash: String? = null,
    @SerializedName("silver_beans") val silverBeans: Long = 0,
) : NotificationCmd()
