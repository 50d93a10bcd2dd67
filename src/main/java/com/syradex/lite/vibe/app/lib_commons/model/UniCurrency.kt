package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The user config's currency conversion (uni_currency): the price of an IM message (ConfigLoader). */
data class UniCurrency(
    @SerializedName("im_price") val imPrice: Int = 0,
)
