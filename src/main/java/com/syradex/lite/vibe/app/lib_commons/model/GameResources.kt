/*
 * Gson-mapped game entry carrying its id and minimized-icon value.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

class GameResources(

    @SerializedName("game_id")
    val gameId: String? = "",

    @SerializedName("game_minimize_icon")
    val gameMinimizeIcon: String? = "",
)
