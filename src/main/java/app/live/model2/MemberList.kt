/*
 * Gson model of a member list plus a separate self entry.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * Both list and self are null when absent.
 */
data class MemberList(
    @SerializedName("list")
    val list: List<UserProfile5>? = null,

    @SerializedName("self")
    val self: UserRankInfo? = null
)
