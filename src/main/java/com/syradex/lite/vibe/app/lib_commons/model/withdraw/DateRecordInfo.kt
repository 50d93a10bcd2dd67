/*
 * Gson-mapped dated entry with a type and an integer value, where nullable fields let absent JSON
 * keys stay null.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class DateRecordInfo(
    @SerializedName("date")
    val date: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: Int?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("HexiVigsvhMrjs,hexiA"))
        ImageProxyHelper.append(builder, date, "0 x}tiA")
        ImageProxyHelper.append(builder, type, "0 zepyiA")
        // The value is appended directly, so a null value is written as the text null before the
        // closing parenthesis.
        return builder.append(value).append(')').toString()
    }

}
