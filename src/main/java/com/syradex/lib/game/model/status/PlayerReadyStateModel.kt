package com.syradex.lib.game.model.status

/**
 * 单个玩家准备状态数据
 * @param uid 玩家UID
 * @param isReady 是否准备
 * @param timestamp 状态更新时间戳
 */
data class PlayerReadyStateModel(
    val uid: String = "",
    val gameId: String = "",
    val isReady: Boolean = false,
    val timestamp: Long = 0L,
    var extData: Map<*, *>? = null
)
