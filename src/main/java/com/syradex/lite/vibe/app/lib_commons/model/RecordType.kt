/*
 * Type code and display name pair, both declared non-null with no defaults.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RecordType(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String
)
