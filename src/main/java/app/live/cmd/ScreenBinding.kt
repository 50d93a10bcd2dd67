package app.live.cmd

import com.google.gson.annotations.SerializedName

/**
 * One send amount of a gift draw command's gear list (GiftDrawCmd.giftCntGear): the gift count a
 * radio button of the draw panel offers (GiftShareHolder, RadioCheckListener).
 */
data class ScreenBinding(
    @SerializedName("count") val count: Int = 0,
)
