/*
 * Gson model for a banner's content, deeplink and rank; deeplink and rank stay mutable.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RankBanner(
    @SerializedName("content") val content: String? = "",
    @SerializedName("deeplink") var deeplink: String? = "",
    @SerializedName("rank") var rank: Int = 0
)
