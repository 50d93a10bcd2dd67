/*
 * Parcelable item record that Gson maps from snake_case keys: amount, description, type, subtype
 * and display URL, plus a validity flag.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemList(
    @SerializedName("item_amount")
    val itemAmount: Int,
    @SerializedName("item_describe")
    val itemDescribe: String,
    @SerializedName("item_sub_type")
    val itemSubType: String,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("item_display_url")
    val itemDisplayURL: String,
    @SerializedName("item_valid")
    val itemValid: Boolean = false,

) : Parcelable {
    /**
     * Returns true only when itemType exactly matches coin, case included; for example, Coin
     * returns false.
     */
    fun isCoin() = itemType == "coin"
}
