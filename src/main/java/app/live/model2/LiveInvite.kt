/*
 * Holds one live invitation read from JSON: the inviter's uid and nickname, the live id and the
 * invite id.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class LiveInvite(
    @SerializedName("uid") val uid: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("live_id") val liveId: String? = "",
    @SerializedName("invite_id") val inviteId: String? = "",
)
