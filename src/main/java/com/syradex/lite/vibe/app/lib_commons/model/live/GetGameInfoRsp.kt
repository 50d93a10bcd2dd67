/*
 * Response model that carries one GameInfo from the game_info key, or null.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName

data class GetGameInfoRsp(
    @SerializedName("game_info") val gameInfo: GameInfo? = null
)
