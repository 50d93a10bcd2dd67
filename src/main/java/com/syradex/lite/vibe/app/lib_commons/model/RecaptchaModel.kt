/*
 * Mutable Gson model for a reCAPTCHA submission; all three strings default to empty and can be
 * filled in after construction.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RecaptchaModel(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("recaptcha")
    var recaptcha: String = "",
    @SerializedName("content")
    var content: String = ""
)
