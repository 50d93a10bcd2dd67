/*
 * Gson model for an end time and its zone label, which getContentText joins into a formatted
 * resource string.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.widget.DB

import app.activity.AppResources

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R

data class RankUpdateDateConfig(
    @SerializedName("end_time")
    val time: String? = null,
    @SerializedName("end_time_utc")
    val timeZone: String? = null
){
    fun getContentText(): String {
        // Decode the obfuscated literal placed after the time
        val encoded = " ,"
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes 33 to 127 are remapped via DB.hW, with negative results wrapped by adding 94;
            // other codes, such as the space (32), pass through unchanged.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // A null time or timeZone renders as the text null, and the trailing parenthesis is
        // appended literally.
        return AppResources.getFormattedString(R.string.sa3, "$time${String(chars)}$timeZone)")
    }
}
