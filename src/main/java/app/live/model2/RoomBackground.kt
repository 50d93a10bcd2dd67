/*
 * Ties a liveId to a room background string and an animated background string, all nullable.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RoomBackground(
    @SerializedName("live_id") val liveId: String? = null,
    @SerializedName("room_background") val roomBackground: String? = null,
    @SerializedName("room_background_anim") val roomBackgroundAnim: String? = null,
)
