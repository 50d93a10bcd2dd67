/*
 * Holds an optional weekly star icon link parsed from the weekly_star key.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserExtIcon(
    /**
     * 周星图标链接
     */
    @SerializedName("weekly_star")
    var weeklyStarIcon: String? = null
    )
