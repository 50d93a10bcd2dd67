/*
 * Describes a daily task read by Gson with an icon URL, a description, and collect and target
 * counts. toString appends each field to one StringBuilder in turn.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import strings.StringDecoder
import FormatUtil.MessageBuilder2
import com.google.gson.annotations.SerializedName
import unnamed.IntAppender
import unnamed.ValueAppender

data class DailyTaskModel(

    @SerializedName("icon_url")
    val iconUrl: String = "",

    @SerializedName("desc")
    val desc: String = "",

    @SerializedName("collect")
    var collect: Int = 0,

    @SerializedName("target")
    var target: Int = 0

) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decodeString("Hemp}XewoQship,mgsrYvpA"))
        ValueAppender.appendValue(sb, iconUrl, "0 hiwgA")
        ValueAppender.appendValue(sb, desc, "0 gsppigxA")
        // The integer collect goes through IntAppender instead of ValueAppender.
        // MessageBuilder2.finish adds target and ')' and returns the text.
        IntAppender.appendValue(sb, collect, "0 xevkixA")
        return MessageBuilder2.finish(sb, target, ')')
    }
}
