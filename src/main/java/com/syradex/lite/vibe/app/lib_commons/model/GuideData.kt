package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A guide that the server pushes to lead the user into a live or party room: the room and its
 * owner, the dialog template to show it with and the texts and tracking extension. Parcelable: the
 * invite commands (InviteLiveRoomCmd, CallEndToLiveRoomCmd) carry it in their parcels.
 */
@Parcelize
data class GuideData(
    @SerializedName("live_id") val liveID: String? = null,
    @SerializedName("room_type") val roomType: Int = 0,
    @SerializedName("room_game_id") val roomGameId: String? = null,
    @SerializedName("owner_uid") val ownerUid: String? = null,
    @SerializedName("owner_avatar") val ownerAvatar: String? = null,
    @SerializedName("owner_nickname") val ownerNickname: String = "",
    @SerializedName("template_id") val templateID: Int = 0,
    @SerializedName("template_name") val templateName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("report_ext") val reportExt: String? = null,
    @SerializedName("live_channel_info") val liveChannelInfo: LiveChannelInfo? = null
) : Parcelable {
    /** Set when the guide follows the end of a call. */
    @IgnoredOnParcel
    var isFromCallEnd: Boolean = false

    /** A party room (room type 2). */
    val isPartyRoom: Boolean
        get() = roomType == 2
}
