/*
 * Wraps the pay_methods list that CoinProductsData reads to build its payment-method string.
 */
package com.syradex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayTypeDetail(@SerializedName("pay_methods") val payMethods: List<PayMethod>) : Serializable
