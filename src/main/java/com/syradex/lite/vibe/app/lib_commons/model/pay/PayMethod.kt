/*
 * One selectable payment option; its name, type and value form its entry in
 * CoinProductsData.payMethod().
 */
package com.syradex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayMethod(
    val name: String = "",
    val value: String = "",
    val type: String = "",
    val desc: String = "",
    val icon: String = "",
    @SerializedName("preset_account") var presetAccountModel: PresetAccountModel? = null,
) : Serializable
