/*
 * Carries a live wall profile's title, cover and announcement from JSON; title and cover are
 * declared nullable, but announcement is not.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

public data class LiveWallProfileInfo(
    @SerializedName(value = "title")
    val title: String? ="",
    @SerializedName(value = "cover")
    val cover: String? = "",
    @SerializedName(value = "announcement")
    val announcement: String = ""
)
