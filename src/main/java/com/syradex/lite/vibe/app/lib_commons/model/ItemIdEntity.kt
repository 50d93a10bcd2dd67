/*
 * A response type that Gson fills with one nullable item id from the item_id key, built on
 * ApiResponse with a Void? type argument.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

import app.response.ApiResponse

data class ItemIdEntity(
    @SerializedName("item_id")
    val itemId: String?,
) : ApiResponse<Void?>()
