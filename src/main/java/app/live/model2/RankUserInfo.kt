/*
 * Gson model for one ranked user entry: rank, uid, nickname, avatar URL and reward coins,
 * defaulting to empty or zero.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RankUserInfo(
    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("uid")
    val uid: String? = "",

    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("avatar_url")
    val avatarUrl: String? = "",

    @SerializedName("reward_coins")
    val rewardCoins: Int = 0,
)
