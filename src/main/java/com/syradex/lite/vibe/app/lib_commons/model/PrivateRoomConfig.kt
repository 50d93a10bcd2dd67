/*
 * Carries a single Gson-mapped flag, read from the key default_turn_on_camera.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class PrivateRoomConfig(
    /**
     * 自动打开摄像头
     */
    @SerializedName("default_turn_on_camera")
    val turnOnCamera: Boolean
)
