/*
 * Cover key with full and low-resolution URLs, all nullable and without defaults, so Kotlin
 * callers must pass all three.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RecoCover(
    @SerializedName("key")
    val key: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("url_low")
    val urlLow: String?
)
