/*
 * Describes an account's balances, levels, profile and bag items as decoded from JSON. Its
 * isAnchor property compares utype against three encoded literals through a per-character
 * transform, and level then picks specieLevel for those accounts and cashLevel for all others.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem

data class CheckUsedAccountResponse(
        @SerializedName("coins") val coins: Int = 0,
        @SerializedName("cash_level") val cashLevel: Int = 0,
        @SerializedName("specie_level") val specieLevel: Int = 0,
        @SerializedName("level_icon") val levelIcon: String? = "",
        @SerializedName("nickname") val nickname: String? = null,
        @SerializedName("avatar") val avatarUrl: String? = null,
        @SerializedName("beans") val beans: Int = 0,
        @SerializedName("uid") val uid: String? = null,
        @SerializedName("utype") val utype: String? = null,
        @SerializedName("package_items") val packageItems: List<BagPropertyItem>? = null
) {
    // Decodes the receiver (shifted printable ASCII) and compares it with str
    private fun String.equalsString(str: String?): Boolean {
        // A null utype never matches, so isAnchor is false and level falls back to cashLevel.
        if (str == null) {
            return false
        }

        val chars = CharArray(length)
        for (i in 0 until length) {
            var code = this[i].code
            // Only codes 33 through 127 go through DB.hW; spaces, control characters and non-ASCII
            // characters keep their code.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                // A negative result is raised by 94 before the offset of 33 is added back.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return N1_2.fg(chars, str)
    }

    val isAnchor: Boolean
        get() = "xcerglsv".equalsString(utype) || "gcerglsv".equalsString(utype) || "pcerglsv".equalsString(utype)

    val level: Int
        get() = if (isAnchor) specieLevel else cashLevel
}
