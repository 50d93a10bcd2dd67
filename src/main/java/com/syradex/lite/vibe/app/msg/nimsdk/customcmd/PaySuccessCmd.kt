/*
 * Holds the fields of a payment-success notification, read from JSON through the Gson names given
 * in each annotation. It carries the price and on/off flag for each tracking channel, the product,
 * purchase counts, the card type, coupon use and the day-zero markers. Two derived properties turn
 * the raw counters into yes/no answers.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, for example continuousTimes from
 * continuous_purchase_times and vipCardType from monthly_card_type. Parsing follows the
 * annotation, not the property name.
 */
data class PaySuccessCmd(
    val uid: String? = "",
    val price: Double = 0.0,
    @SerializedName("firebase_price")
    val firebasePrice: Double = 0.0,
    @SerializedName("facebook_price")
    val facebookPrice: Double = 0.0,
    @SerializedName("kochava_price")
    val kochavaPrice: Double = 0.0,
    @SerializedName("callback_type")
    val callbackType: String? = "",
    @SerializedName("product_id")
    val productId: String? = "",
    @SerializedName("is_facebook")
    val isFacebook: Boolean = false,
    @SerializedName("is_firebase")
    val isFirebase: Boolean = false,
    @SerializedName("is_kochava")
    val isKochava: Boolean = false,
    @SerializedName("is_adjust")
    val isAdjust: Boolean = false,
    @SerializedName("total_purchase_times")
    val totalPurchaseTimes: Int = 0,
    @SerializedName("product_kind")
    val productKind: Int = 0,
    @SerializedName("continuous_purchase_times")
    val continuousTimes: Int = 0,
    @SerializedName("monthly_card_type")
    val vipCardType: String = "",
    @SerializedName("products_change")
    val productsChange: Boolean = false,
    @SerializedName("use_coupon")
    val useCoupon: Int = 0, // 是否使用优惠券
    @SerializedName("is_firstpurchase_d0")
    val isFirstPurchaseD0: Boolean = false,
    @SerializedName("is_repurchase_d0")
    val isRepurchaseD0: Boolean = false,
    @SerializedName("is_new_roi_d0")
    val isNewRoiD0: Boolean = false,
    @SerializedName("is_re_roi_d0")
    val isReRoiD0: Boolean = false

) : NotificationCmd() {
    // True only when the count is exactly 1. The default 0 gives false, and so does 2.
    val isFirstPay: Boolean
        get() = totalPurchaseTimes == 1

    // Only the value 1 counts as used. The default 0 and any other number give false.
    val isHaveUseCoupon: Boolean
        get() = useCoupon == 1

}
