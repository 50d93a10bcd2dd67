/*
 * Parcelable JSON model of partial-open state, whose default version text comes from a private
 * helper that rebuilds an encoded literal character by character; Parcelize generates the parcel
 * code from the constructor properties.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable

import androidx.appcompat.widget.DB

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

// Shifts each printable ASCII character of an encoded literal back into place
private fun decodeText(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        // Only codes 33 through 127 are remapped, so spaces, control characters and non-ASCII
        // characters are copied unchanged.
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            // A negative result is lifted by 94 before 33 is added back, rebasing it into the
            // printable range.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}

@Parcelize
data class PartOpenInfo(
    @SerializedName("version")
    val version: String? = decodeText("z5"),
    @SerializedName("chat_count")
    val chatCount: Int = 0,
    @SerializedName("func_ctrl")
    val liveFuncCtrl: LiveFuncCtrl? = null,
    @SerializedName("show_real_live")
    val showRealLive: Boolean = false
): Parcelable
