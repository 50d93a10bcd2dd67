/*
 * A theme sub-tab from JSON with an icon and optional TransParams; tagName starts empty and is set
 * after construction.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

public class LiveThemeSubTab(
    @SerializedName(value = "icon_url")
    val iconUrl: String = "",
    @SerializedName(value = "trans_params")
    val transParams: TransParams? = null
) {
    var tagName: String = ""
}
