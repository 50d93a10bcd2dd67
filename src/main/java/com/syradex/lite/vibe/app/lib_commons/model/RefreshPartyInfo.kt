/*
 * Like a plain list page, but adds a second list Gson fills from the reco_list key.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RefreshPartyInfo<T>(
    var list: List<T>? = null,
    @SerializedName("reco_list")
    var recoList: List<T>? = null,
    var hasMore: Boolean = false,
    var isRefreshing: Boolean = false,
    var isSuccess: Boolean = true,
    var pos: OperationPos? = null
)
