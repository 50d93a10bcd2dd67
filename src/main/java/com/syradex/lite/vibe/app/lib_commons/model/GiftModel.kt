package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A gift group as the gift list returns it (GiftRepository.loadGifts): the gifts, and the tab
 * groups and their names, which are stored as they come for the gift panel's tabs.
 */
data class GiftModel(
    @SerializedName("list") val list: List<GiftInfo> = emptyList(),
    @SerializedName("group_list") val groupList: List<JsonElement>? = null,
    @SerializedName("group_names") val groupNames: List<JsonElement>? = null,
)
