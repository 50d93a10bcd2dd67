package com.syradex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName

/**
 * A room game's launch settings from game/config (LiveApi.getGameConfig): the vendor app and the
 * user's code for it, the room and mode, and the scene settings that the game page asks for
 * (RoomGameJsImp.getConfig).
 */
data class LiveGameConfig(
    @SerializedName("app_channel") val appChannel: String? = null,
    @SerializedName("app_id") val appId: Long = 0L,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("room_id") val roomId: String? = null,
    @SerializedName("game_mode") val gameMode: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("game_config") val gameConfig: GameConfigInfo? = null,
    @SerializedName("gsp") val gsp: String? = null,
)
