/*
 * One ranking row: position, displayed coin amount and a nullable UserInfo, with numbers
 * defaulting to zero.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

data class RankItem(
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("display_coins")
    val displayCoins: Int = 0,
    @SerializedName("user_info")
    val userInfo: UserInfo? = null,
)
