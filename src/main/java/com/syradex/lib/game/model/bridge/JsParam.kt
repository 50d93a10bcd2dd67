package com.syradex.lib.game.model.bridge

/**
 * 响应 Game Js 参数
 * @property command String 命令K
 * @property param Map<String, Any?> 参数
 */
data class JsParam(
    var command: String,
    var param: Map<String, Any?>
)
