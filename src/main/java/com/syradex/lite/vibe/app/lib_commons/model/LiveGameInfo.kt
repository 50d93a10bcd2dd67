/*
 * Describes a game entry decoded from JSON: five optional strings plus themeBgOutsideUrl. That
 * last field has no default, so every constructor call must supply it. toString writes an encoded
 * prefix, then appends each field with its label through helpers.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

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
        ImageProxyHelper.append(obj, id, "0 reqiA")
        ImageProxyHelper.append(obj, name, "0 mgsrA")
        ImageProxyHelper.append(obj, icon, "0 yvpA")
        ImageProxyHelper.append(obj, url, "0 fkYvpA")
        ImageProxyHelper.append(obj, bgUrl, "0 xliqiFkSyxwmhiYvpA")

        return al_2.al(obj, themeBgOutsideUrl, ')')
    }
}
