package com.syradex.lib.game.model.action

/**
 * 准备游戏数据
 * @property isReady Boolean 是否已准备
 */
data class ReadyGameParams(
    var isReady: Boolean = false
)
