package com.syradex.lib.game.model.bridge

/**
 * 通用回调数据结构
 * @property code 状态码(1成功)
 * @property msg 描述
 * @property gameId 游戏ID
 * @property timestamp 时间搓
 * @property data 回调数据 Map<String, Any?>?
 */
data class CallBackEntity(
    val code: Int,
    val msg: String?,
    val gameId: String?,
    val timestamp: Long,
    val data: Map<String, Any?>?
){
    /**
     * 判断是否为成功回调
     * @return Boolean true是成功，false表示失败
     */
    fun isSuccess(): Boolean = code == 1
}
