package com.syradex.lite.vibe.app.lib_commons.model.live

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The RTC channel of a live room that a user is in: the live and room ids, the join token, the
 * room's type and mode and the uids of the user and the anchor.
 */
@Parcelize
data class LiveChannelInfo(
    @SerializedName("live_id") var liveId: String? = null,
    @SerializedName("room_id") var roomId: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("room_type") var roomType: Int = -1,
    @SerializedName("mode_type") var modeType: Int = RoomModeType.MODE_NONE.value,
    @SerializedName("uid") var uid: Int = 0,
    @SerializedName("anchor_uid") var anchorUid: Int = 0
) : Parcelable {
    /** A one-anchor show room (type 0). */
    val isShowRoom: Boolean
        get() = roomType == 0

    /** The chat and game room (type 1). */
    val isGameRoom: Boolean
        get() = roomType == 1

    /** A party room (type 2) in video mode. */
    val isPartyVideoRoom: Boolean
        get() = roomType == 2 && modeType == RoomModeType.MODE_VIDEO.value

    /** The room types with mic seats (1 to 3). */
    val isSupportTakeMicRoom: Boolean
        get() = roomType in 1..3
}
