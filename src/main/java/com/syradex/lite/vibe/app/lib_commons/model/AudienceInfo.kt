/*
 * Summarizes an audience as avatar strings, a count and AudienceDetailInfo entries read from JSON
 * by Gson. The defaults differ: avatars starts as null while avatarList starts as an empty
 * ArrayList, so code that reads them must handle both.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.game.ListAppender
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.StringHelper
import unnamed.TextHelper

data class AudienceInfo(
    /**
     * 用户头像列表
     */
    @SerializedName("avatars")
    var avatars: List<String>? = null,
    /**
     * 观众人数
     */
    @SerializedName("cnt")
    var count: Int = 0,
    /**
     * 用户列表
     */
    @SerializedName("list")
    var avatarList: List<AudienceDetailInfo>? = ArrayList()
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("EyhmirgiMrjs,ezexevwA"))
        ListAppender.append(builder, avatars, "0 gsyrxA")
        StringHelper.appendInt(builder, count, "0 ezexevPmwxA")
        // TextHelper.appendAndClose receives the detail list and ')' and returns the finished
        // text.
        return TextHelper.appendAndClose(builder, avatarList, ')')
    }
}
