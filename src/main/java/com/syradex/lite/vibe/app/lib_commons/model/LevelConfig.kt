/*
 * Level entry read from JSON with an optional icon URL, plus a Drawable field keyed icon_res.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.graphics.drawable.Drawable

import com.google.gson.annotations.SerializedName

data class LevelConfig(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("icon_res")
    var iconRes: Drawable? = null,
)
