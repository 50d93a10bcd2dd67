package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * What the anchor's and user's screens show (show_use_config): the IM lists merged into one tab,
 * the global rank and the super win entries.
 */
data class ShowUseConfig(
    @SerializedName("im_list_merge") val imListMerge: Boolean = false,
    @SerializedName("is_show_global_rank") val isShowGlobalRank: Boolean = false,
    @SerializedName("is_show_super_win") val isShowSuperWin: Boolean = false,
)
