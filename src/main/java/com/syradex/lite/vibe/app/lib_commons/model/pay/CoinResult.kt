/*
 * Holds a payment's coin outcome and classifies its pay_status code.
 */
package com.syradex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName

data class CoinResult(val coins: Int, @SerializedName("display_coins") val displayCoins: Int, @SerializedName("pay_status") val payStatus: Int) {
    /**
     * Status 0 counts as paid but not as success; only 2 is success and only 3 is failure.
     */
    fun isPaid() = payStatus == 2 || payStatus == 0
    fun isPayFail() = payStatus == 3
    fun isPaySuc() = payStatus == 2
}
