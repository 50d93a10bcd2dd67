/*
 * Describes one audience member's avatar, display level and user type, all read by Gson from JSON.
 * The isAnchor method classifies the member by user type, and toString assembles a labelled
 * description through helper appenders.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import text.StringUtils2
import unnamed.ImageProxyHelper
import unnamed.StringHelper

data class AudienceDetailInfo(
    /**
     * 用户头像
     */
    @SerializedName("avatar")
    val audienceAvatar: String? = "",
    /**
     * 显示等级
     */
    @SerializedName("display_level")
    val displayLevel: Int = 0,
    /**
     * 用户类型
     */
    @SerializedName("utype")
    val uType: String? = ""
) {
    /**
     * Returns true when uType matches any of three decoded constants. The checks run in order
     * through StringUtils2.stringEquals with the flag false, and the first match skips the
     * remaining checks.
     */
    fun isAnchor(): Boolean {
        return StringUtils2.stringEquals(uType, ReviewConfig.decode("xcerglsv"), false)
                || StringUtils2.stringEquals(uType, ReviewConfig.decode("gcerglsv"), false)
                || StringUtils2.stringEquals(uType, ReviewConfig.decode("pcerglsv"), false)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("EyhmirgiHixempMrjs,eyhmirgiEzexevA"))
        ImageProxyHelper.append(builder, audienceAvatar, "0 hmwtpe}PizipA")
        StringHelper.appendInt(builder, displayLevel, "0 yX}tiA")
        return androidx.appcompat.view.menu.al_2.al(builder, uType, ')')
    }
}
