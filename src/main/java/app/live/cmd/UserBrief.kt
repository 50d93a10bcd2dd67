/*
 * Holds a user's uid, nickname and avatar URL. Unlike UserInfo2, the avatar defaults to null
 * rather than empty.
 */
package app.live.cmd

import com.google.gson.annotations.SerializedName

data class UserBrief(
    @SerializedName("uid") val uid: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("avatar_url") val avatarUrl: String? = null,
)
