package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/** How the anchor's screens are laid out (show_use_config): whether the IM lists are merged into one tab. */
data class ShowUseConfig(
    @SerializedName("im_list_merge") val imListMerge: Boolean = false,
)
