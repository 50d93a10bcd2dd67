/*
 * Gson model of exchange rate text, defaulting to empty.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class WithDrawConfig(
    @SerializedName("exchange_rate_desc")
    val rateDesc: String = ""
)
