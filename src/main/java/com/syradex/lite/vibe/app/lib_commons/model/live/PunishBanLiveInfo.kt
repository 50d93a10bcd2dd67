/*
 * Wraps a single Gson-mapped is_ban flag, which is false when not set.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PunishBanLiveInfo(
    @SerializedName("is_ban")
    val isBan: Boolean = false
): Serializable
