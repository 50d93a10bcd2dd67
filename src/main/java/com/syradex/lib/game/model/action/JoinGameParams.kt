package com.syradex.lib.game.model.action

/**
 * 加入游戏数据
 * @property seatIndex Int? 座位号
 * @property teamId Int? 阵营ID
 * @property extMap Map<String, Any?>? 自定义拓展参数
 */
data class JoinGameParams(
    var seatIndex: Int? = null,
    var teamId: Int? = null,
    var extMap: Map<String, Any?>? = null
)
