package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

/**
 * All fields are nullable except themeBgOutsideUrl, which has no default and must always be
 * supplied when constructing.
 */
data class LiveGameInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("bg_url")
    var bgUrl: String? = null,
    @SerializedName("theme_bg_outside_url")
    var themeBgOutsideUrl: String
) {
    override fun toString(): String {
        val obj = StringBuilder()

        obj.append(ReviewConfig.decode("PmziKeqiMrjs,mhA"))
        ImageProxyHelper.appendString(obj, id, "0 reqiA")
        ImageProxyHelper.appendString(obj, name, "0 mgsrA")
        ImageProxyHelper.appendString(obj, icon, "0 yvpA")
        ImageProxyHelper.appendString(obj, url, "0 fkYvpA")
        ImageProxyHelper.appendString(obj, bgUrl, "0 xliqiFkSyxwmhiYvpA")

        // themeBgOutsideUrl is appended last, together with the closing ')'.
        return al_2.al(obj, themeBgOutsideUrl, ')')
    }
}
