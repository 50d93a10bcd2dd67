/*
 * Gson model of room settings; most fields are var so they can be edited in place, while themeId,
 * themeName and memberFee are val, and liveRoomId is the only non-nullable string.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RoomInfo3(
    @SerializedName("uid") var uid: String? = "",
    @SerializedName("room_type") var roomType: Int = 0,
    @SerializedName("utype") var utype: Int = 0,
    @SerializedName("title") var title: String? = "",
    // 房间封面
    @SerializedName("cover") var cover: String? = "",
    // 房间公告
    @SerializedName("announcement") var announcement: String? = "",
    @SerializedName("theme_id") val themeId: String? = "",
    @SerializedName("theme_name") val themeName: String? = "",
    @SerializedName("member_fee") val memberFee: Int = 0,
    // 直播间ID
    @SerializedName("live_room_id") var liveRoomId: String = "",
)
