/*
 * Holds the extra display data for a rank entry, nested under each item's extend key, including
 * optional biz data.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RankExtendInfo(
    @SerializedName("avatar")
    val avatarUrl: String? = "",

    @SerializedName("nick")
    val nickName: String? = "",

    @SerializedName("biz")
    val biz: BizInfo? = null,
)
