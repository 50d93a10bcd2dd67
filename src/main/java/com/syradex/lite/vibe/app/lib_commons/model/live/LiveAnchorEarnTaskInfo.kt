/*
 * Holds the LiveEarnTaskInfo entries from the JSON list key, defaulting to empty.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName

data class LiveAnchorEarnTaskInfo(
    @SerializedName("list")
    val list: List<LiveEarnTaskInfo>? = ArrayList()

)
