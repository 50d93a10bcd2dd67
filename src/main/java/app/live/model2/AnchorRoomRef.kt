package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * 主播所在直播间引用
 */
data class AnchorRoomRef(
    @SerializedName("anchor_uid") val anchorUid: String? = "",
    @SerializedName("room_type") val roomType: Int = 2,
    @SerializedName("live_id") val liveId: String? = "",
)
