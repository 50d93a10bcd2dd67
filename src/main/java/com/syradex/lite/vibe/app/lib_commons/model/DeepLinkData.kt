/*
 * Holds one nullable deep link that Gson reads from the deeplink key; toString rebuilds a fixed
 * label character by character, appends it, then lets al_2.al add the link and a closing
 * parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class DeepLinkData(
        @SerializedName("deeplink") var deeplink: String? = null
) {

    override fun toString(): String {
        val builder = StringBuilder()
        // Shift the printable characters of the stored label back into place
        val chars = CharArray(22)
        for (i in 0 until 22) {
            var code = "HiitPmroHexe,hiitpmroA"[i].code
            // Only codes from 33 to 127 go through DB.hW; anything else, such as a space at 32, is
            // kept as is.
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
        return al_2.al(builder, deeplink, ')')
    }
}
