/*
 * Gson model of an order response in which each field is bound to its JSON key by @SerializedName.
 * Every field is nullable with a null default, so missing keys stay null. productId and skuType
 * are mutable, and skuType reads the key "sky_type".
 */
package app.storage4

import com.google.gson.annotations.SerializedName
import pay.config.BaseResponse

data class OrderGooglePlayResponse(@SerializedName("uid") val uid:String? = null, @SerializedName(
    "mid") val mid:String? = null, @SerializedName("order_id") val orderId:String? = null, @SerializedName("checksum") val checksum:String? = null, @SerializedName(
    "amount") val amount:String? = null, @SerializedName("msg") val msg:String? = null, @SerializedName("m_order_id") val mOrderId:String? = null, @SerializedName("unit") val unit:String? = null, @SerializedName("product_id") var productId:String? = null, @SerializedName("sky_type") var skuType:String? = null) : BaseResponse()
