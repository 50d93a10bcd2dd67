/*
 * Gson model that links a live session id to its list of users ranked by coin consumption.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo

/**
 * Both fields are null when absent, so the list has to be null-checked.
 */
data class LiveConsumeRank(
    @SerializedName("live_id")
    val liveId: String? = null,

    @SerializedName("consume_rank_users")
    val consumeRankUsers: List<LiveConsumeCoinsRankUserInfo>? = null,
)
