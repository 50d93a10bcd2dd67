package com.syradex.lib.game.model.bridge

/**
 * 通用回调
 * @property gameId String 游戏ID
 * @property data Map<String, Any?>? 回调参数
 * @property timestamp Long 时间搓
 */
data class CallNativeModel(
    val gameId: String,
    val data: Map<String, Any?>?,
    val timestamp: Long = System.currentTimeMillis()
)
