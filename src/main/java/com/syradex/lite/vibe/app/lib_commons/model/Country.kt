/*
 * Holds a country record read by Gson, and every field defaults to an empty string instead of
 * null. toString writes the fields into one StringBuilder in declaration order.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import strings.StringDecoder
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import unnamed.ValueAppender

data class Country(
    @SerializedName("code")
    var code: String = "",

    @SerializedName("emoji")
    var emoji: String = "",

    @SerializedName("img")
    var img: String = "",

    @SerializedName("mcc")
    var mcc: String = "",

    @SerializedName("name")
    var name: String = ""
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decodeString("Gsyrxv},gshiA"))
        // Each call receives the builder, a field value and a fixed text argument. The calls run
        // for code, emoji, img and mcc, and name then goes to al_2.al with ')'.
        ValueAppender.appendValue(sb, code, "0 iqsnmA")
        ValueAppender.appendValue(sb, emoji, "0 mqkA")
        ValueAppender.appendValue(sb, img, "0 qggA")
        ValueAppender.appendValue(sb, mcc, "0 reqiA")
        return al_2.al(sb, name, ')')
    }
}
