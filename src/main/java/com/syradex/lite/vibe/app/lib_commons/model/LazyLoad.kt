/*
 * Mutable Gson holder that pairs an optional NationalCode with an integer utime, which default to
 * null and 0.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class LazyLoad(
    @SerializedName("national_code")
    var nationalCode: NationalCode? = null,
    @SerializedName("utime")
    var utime: Int = 0,
)
