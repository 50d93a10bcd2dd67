package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * 礼物信息
 */
data class GiftInfo2(
    /**
     * 礼物id
     */
    @SerializedName("id")
    val id: Int = 0,
    /**
     * 礼物名
     */
    @SerializedName("gift_name")
    val giftName: String? = null,
    /**
     * 礼物icon
     */
    @SerializedName("icon_url")
    val iconUrl: String? = null
)
