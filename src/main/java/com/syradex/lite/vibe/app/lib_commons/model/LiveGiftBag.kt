/*
 * Holds three integer values bound to JSON keys, each defaulting to 0.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

class LiveGiftBag(
    @SerializedName("stay_second")
    val staySecond: Int = 0,

    @SerializedName("max_times")
    val maxTimes: Int = 0,

    @SerializedName("pay_second")
    val paySecond: Int = 0
)
