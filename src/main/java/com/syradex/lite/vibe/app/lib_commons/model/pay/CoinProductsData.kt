/*
 * Carries a Gson-mapped coin product list plus payment-method detail, and is Serializable so it
 * can travel whole. Lookups by position fall back to the first product, and payment methods are
 * flattened into one delimited string.
 */
package com.syradex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import java.io.Serializable

data class CoinProductsData(
    @SerializedName("reason") val reason: String = "",
    @SerializedName("products") var coinProducts: List<Product> = ArrayList(),
    @SerializedName("pay_type_detail") val payTypeDetail: PayTypeDetail? = null,
    @SerializedName("is_show") var isShow: Boolean = false,
    @SerializedName("has_first_pay_product") var hasFirstPayProduct: Boolean = false,
    @SerializedName("pay_type_tips") var payTypeTips: String = ""
) : Serializable {
    /**
     * Positions past the end fall back to product 0, so position 5 of a three-item list gives item
     * 0; an empty list gives null.
     */
    private fun getProduct(position: Int): Product? {
        return coinProducts?.let {
            if (it.isNotEmpty()) {
                if (position < it.size) {
                    return@let it[position]
                }
                it[0]
            } else null
        }
    }

    /**
     * Yields an empty string when no product exists.
     */
    fun getProductId(position: Int): String = getProduct(position)?.productId ?: ""

    fun payMethod(): String {
        val separator = String(CharArray(1) { index ->
            var code = "0"[index].code
            // Printable ASCII is shifted back by four places, wrapping within 33..126
            if (code in 33..127) {
                val shifted = (code - 37) % 94
                code = (if (shifted < 0) shifted + 94 else shifted) + 33
            }
            code.toChar()
        })
        // Each method becomes name_type_value, so name A, type 1 and value x give A_1_x.
        val payMethods = payTypeDetail?.payMethods?.joinToString(separator) { "${it.name}_${it.type}_${it.value}" }
        return payMethods ?: ""
    }
}
