/*
 * Gson model mapping avatar and display_coins, defaulting to empty and zero.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class AvatarDisplayInfo(
    @SerializedName("avatar")
    val avatar: String? = "",

    @SerializedName("display_coins")
    val displayCoins: Int = 0,
)
