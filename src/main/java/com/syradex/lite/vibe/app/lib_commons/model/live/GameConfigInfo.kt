package com.syradex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName

/**
 * 游戏配置
 */
data class GameConfigInfo (
    @SerializedName("scene_mode")var sceneMode:Int = 0,//默认为0
    @SerializedName("currency_icon")var currencyIcon:String? = "",//货币单位
)
