/*
 * Parcelable Gson model of a CMS banner that also inspects its own deeplink: one method reads a
 * query parameter from it, and the other checks the link type, two text markers and liveImg.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.strings.ReviewConfig
import text.StringUtils

@Parcelize
data class CmsBannerInfo(
    @SerializedName("id")
    val bannerId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("live_room_img_url")
    val liveRoomImgUrl: String,
    @SerializedName("deeplink")
    var deeplink: String,
    @SerializedName("deeplink_type")
    var deeplinkType: String,
    @SerializedName("live_img")
    var liveImg: String?
) : Parcelable {
    /**
     * Not parceled, so a copy restored from a Parcel starts with select false.
     */
    @IgnoredOnParcel
    var select: Boolean = false

    fun findRealUrl(): String {
        return try {
            // A missing parameter yields the other decoded string; a parse or lookup exception
            // yields an empty string.
            val parse = Uri.parse(deeplink)
            parse.getQueryParameter(ReviewConfig.decodeString("yvp")) ?: ReviewConfig.decodeString("")
        } catch (e: Exception) {
            String(CharArray(0))
        }
    }

    fun isWrapContentWebDeepLink(): Boolean {
        try {
            // True needs type exactly web, the first marker present, the second absent and a
            // non-empty liveImg; any exception gives false.
            if (deeplinkType == "web") {
                if (StringUtils.containsText(deeplink, ReviewConfig.decodeString("{vetcgsrxirx"), false) && !StringUtils.containsText(deeplink, ReviewConfig.decodeString("limklxcvexms"), false)) {
                    return liveImg != null && liveImg!!.isNotEmpty()
                }
            }
        } catch (e: Exception) {
        }
        return false
    }
}
