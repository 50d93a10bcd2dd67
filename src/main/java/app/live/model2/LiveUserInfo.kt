/*
 * Carries a user's uid, nickname, cash level and display type, with a nested LiveRoomRef that
 * stays null when the JSON omits it.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class LiveUserInfo(
    @SerializedName("uid") val uid: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("display_type") val displayType: Int = 0,
    @SerializedName("live_info") val liveInfo: LiveRoomRef? = null,
)
