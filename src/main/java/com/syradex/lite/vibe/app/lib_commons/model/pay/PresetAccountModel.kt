/*
 * Gson-mapped serializable account entry whose required flag is fixed while account stays
 * reassignable.
 */
package com.syradex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresetAccountModel(
    @SerializedName("required") val isRequired: Boolean,
    @SerializedName("account") var account: String
) : Serializable
