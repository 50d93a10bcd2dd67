/*
 * Holds a nullable room id that Gson reads from channel_id.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RoomInfo(
    //房间id
    @SerializedName("channel_id")
    var channelId: String?
)
