/*
 * Holds a lucky-gift win notification with gift, live and anchor ids, the sender as a nested
 * UserInfo2, coin amounts and background assets. Its two multiplier fields are reduced to one
 * display value by getLuckyGiftMulValue.
 */
package app.live.cmd

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

data class LuckyGiftCmd(
    @SerializedName("gift_id")
    val giftId: String? = "",
    @SerializedName("gift_icon_url")
    val giftIconUrl: String? = "",
    @SerializedName("live_id")
    val liveId: String? = "",
    @SerializedName("anchor_uid")
    val anchorUid: String? = "",
    @SerializedName("user_info")
    val userInfo: UserInfo2? = null,
    @SerializedName("lucky_gift_won_mul")
    val luckyGiftWonMul: Int = 0,
    @SerializedName("lucky_gift_won_mul_show")
    val luckyGiftWonMulShow: Int = 0,
    @SerializedName("lucky_gift_won_coins")
    val luckyGiftWonCoins: Int = 0,
    @SerializedName("display_lucky_gift_won_coins")
    val displayLuckyGiftWonCoins: Int = 0,
    @SerializedName("background_url")
    val backgroundUrl: String? = null,
    @SerializedName("background_ani_url")
    val backgroundAniUrl: String? = null,
    @SerializedName("room_type")
    val roomType: Int = -1,
) : NotificationCmd() {
    /**
     * A positive luckyGiftWonMulShow is divided by 10000, so 25000 gives 2.5. Zero or a negative
     * value falls back to luckyGiftWonMul as a float, so 3 gives 3.0.
     */
    fun getLuckyGiftMulValue(): Float {
        return if (luckyGiftWonMulShow > 0) luckyGiftWonMulShow / 10000.0F else luckyGiftWonMul.toFloat()
    }
}
