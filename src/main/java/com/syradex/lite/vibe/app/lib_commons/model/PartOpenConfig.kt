/*
 * Single is_part_open flag from JSON, also Java-Serializable.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PartOpenConfig(
    @SerializedName("is_part_open")
    val isPartOpen: Boolean
): Serializable
