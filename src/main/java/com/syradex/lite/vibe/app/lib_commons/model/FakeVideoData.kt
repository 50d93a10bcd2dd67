/*
 * Wraps a nullable list of video strings that Gson reads from the videos key; toString rebuilds
 * its label from 24 shifted characters and then lets TextHelper append the list and close it with
 * a parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import unnamed.TextHelper

data class FakeVideoData(
    @SerializedName("videos") val videoList: List<String>? = null
) {

    override fun toString(): String {
        val builder = StringBuilder()
        // Shift the printable characters of the stored label back into place
        val chars = CharArray(24)
        // The array length and the loop bound must both equal the string length, 24, or the loop
        // would overrun or leave trailing zero characters.
        for (i in 0 until 24) {
            var code = "JeoiZmhisHexe,zmhisPmwxA"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendChars(chars, builder)
        return TextHelper.appendAndClose(builder, videoList, ')')
    }
}
