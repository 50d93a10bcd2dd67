/*
 * Wraps a string-keyed map in a data class. Its toString writes a prefix built by the local
 * character mapper, then the map, then a closing parenthesis.
 */
package com.syradex.lib.game.model

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB

// Shifts each printable ASCII character of an obfuscated string back into readable text
private fun build(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        // Only codes 33 to 127 are remapped through DB.hW. Spaces, control characters and
        // non-ASCII characters are copied unchanged.
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return chars
}

data class GameConfig(val configMap: HashMap<String, Any>) {
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        CharArrayAppender.appendChars(build("KeqiGsrjmk,gsrjmkQetA"), stringBuilder)
        stringBuilder.append(configMap);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
