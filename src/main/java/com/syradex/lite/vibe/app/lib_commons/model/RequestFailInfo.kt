package com.syradex.lite.vibe.app.lib_commons.model

/**
 * @param isRefresh isRefresh判断是加载中间页面还是加载更多
 */
data class RequestFailInfo(
    var isRefresh: Boolean = true,
    var errMsg: String = ""
)
