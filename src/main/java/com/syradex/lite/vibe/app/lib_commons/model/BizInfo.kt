/*
 * Holds a user's profile data parsed by Gson, with getters that derive an anchor flag and one
 * displayed level from the raw fields.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem

data class BizInfo(
    @SerializedName("cou")
    val couIcon: String? = "",
    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null,
    @SerializedName("cash_level")
    val cashLevel: Int = 0,
    @SerializedName("specie_level")
    val specieLevel: Int = 0,
    @SerializedName("utype")
    val uType: String = "",
    @SerializedName("in_live")
    val inLive: Boolean = false,
    @SerializedName("deeplink")
    val deeplink: String? = "",
    @SerializedName("room_type")
    val roomType: Int = -1,
) {
    /**
     * Case-sensitive match on three uType strings; anything else, including the empty default, is
     * not an anchor, so level uses cashLevel.
     */
    val isAnchor: Boolean
        get() = uType == "t_anchor" || uType == "c_anchor" || uType == "l_anchor"

    // Anchors are ranked by specie level, everyone else by cash level
    val level: Int
        get() = if (isAnchor) specieLevel else cashLevel
}
