/*
 * Holds a list of UserInfo3 entries, a separate my_info entry, a rule text, a member count and an
 * icon with its description; the list is mutable, so callers can change it in place.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RoomListResponse(
    @SerializedName("list") val list: MutableList<UserInfo3> = mutableListOf(),
    @SerializedName("my_info") val myInfo: UserInfo3? = null,
    @SerializedName("rule") val rule: String? = "",
    @SerializedName("room_member_cnt") val roomMemberCount: Int = 0,
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("icon_desc") val iconDesc: String? = "",
)
