/*
 * Gson model of one content entry: a link, a display name, a diamond-switch flag, a game type code
 * and content text.
 */
package app.live.model2

import app.bootstrap2.GameMode
import com.google.gson.annotations.SerializedName

/**
 * When a key is missing, type falls back to GameMode.NONE's code and the strings fall back to
 * empty rather than null.
 */
data class ContentItem(
    @SerializedName("id") val id: String? = "",
    @SerializedName("url") val url: String? = "",
    @SerializedName("name") val name: String? = "",
    //是否切换钻石
    @SerializedName("is_swich_blue_diamond") val isSwichBlueDiamond: Boolean = false,
    //类型
    @SerializedName("type") val type: Int = GameMode.NONE.type,
    @SerializedName("content") val content: String? = "",
)
