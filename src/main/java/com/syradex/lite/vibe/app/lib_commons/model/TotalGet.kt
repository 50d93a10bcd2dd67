/*
 * Describes one item as Gson reads it from JSON: each property is bound to a snake_case key by
 * @SerializedName, covering an amount, a description, two URLs, three type strings and a validity
 * flag.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class TotalGet(
    @SerializedName("item_amount") val itemAmount: Int,
    @SerializedName("item_describe") val itemDescribe: String,
    @SerializedName("item_display_url") val itemDisplayURL: String,
    @SerializedName("item_rsc_type") val itemRscType: String,
    @SerializedName("item_rsc_url") val itemRscURL: String,
    @SerializedName("item_sub_type") val itemSubType: String,
    @SerializedName("item_type") val itemType: String,
    @SerializedName("item_valid") val itemValid: Boolean
)
