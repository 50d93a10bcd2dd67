/*
 * Holds the user fields nested under user_info in LuckyGiftCmd. All three strings default to empty
 * rather than null.
 */
package app.live.cmd

import com.google.gson.annotations.SerializedName

data class UserInfo2(
    @SerializedName("uid")
    val uid: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",
)
