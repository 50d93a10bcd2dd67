/*
 * Carries one list page plus flags for further pages, refreshing and success.
 */
package com.syradex.lite.vibe.app.lib_commons.model

data class RefreshInfo<T>(
    var list: List<T>? = null,
    var hasMore: Boolean = false,
    var isRefreshing: Boolean = false,
    var isSuccess: Boolean = true,
    var pos: OperationPos? = null
)
