/*
 * Points to a live room by uid and live id; room type reads -1 when the key is absent.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class LiveRoomRef(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("live_id") val liveId: String? = null,
    @SerializedName("room_type") val roomType: Int = -1,
)
