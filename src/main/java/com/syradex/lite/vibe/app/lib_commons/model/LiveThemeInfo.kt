/*
 * Describes a live theme parsed by Gson: text and background colours, icon and background images,
 * a name and an id. Both colour fields default to a string restored by decodeDefault rather than
 * to a literal.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

public data class LiveThemeInfo(
    @SerializedName(value = "color")
    val color: String = decodeDefault("'=<:8JJ"),
    @SerializedName(value = "bg_color")
    val bgColor: String = decodeDefault("'=<:8JJ"),
    @SerializedName(value = "icon_url")
    val iconUrl: String = "",
    @SerializedName(value = "background_url")
    val backgroundUrl: String = "",
    @SerializedName(value = "name")
    val name: String = "",
    @SerializedName(value = "id")
    val id: String = ""
)

// Restores an obfuscated default value character by character.
private fun decodeDefault(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        // Only codes 33 to 127 are remapped through DB.hW; any other character, such as a space,
        // is copied unchanged.
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            // A negative result is wrapped by adding 94 once, and then 33 is added back to it.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
