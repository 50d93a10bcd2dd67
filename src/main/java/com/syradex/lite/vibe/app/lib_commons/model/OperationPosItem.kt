/*
 * Gson model pairing an optional live_room object with tag name and tag parameter strings that
 * default to empty.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class OperationPosItem(
    @SerializedName("live_room")
    val userInfo: UserInfo? = null,
    @SerializedName("live_tag_param")
    val liveTagParam:String="",
    @SerializedName("live_tag_name")
    val liveTagName:String=""
)
