package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The countries that phone login offers (LazyLoad.nationalCode, FetchNationalCodes). */
data class NationalCode(
    @SerializedName("countries") val countries: List<Country>? = null,
)
