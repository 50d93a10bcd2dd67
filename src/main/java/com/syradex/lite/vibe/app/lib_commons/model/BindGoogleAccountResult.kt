/*
 * Carries the access token Gson parses from a binding response.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class BindGoogleAccountResult(
    @SerializedName("access_token")
    val accessToken: String? = ""
)
