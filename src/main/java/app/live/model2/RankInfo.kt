/*
 * Gson model of a rank position with its date and rank name.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * When keys are missing, rank defaults to 0, date to null and rankName to empty.
 */
data class RankInfo(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("rank_name")
    val rankName: String? = ""
)
