/*
 * Wraps the lazy-load settings read from JSON. Its toString rebuilds its label at runtime from a
 * 24-character literal, then appends lazyLoad and a closing parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender as ImageHandler
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class AppConfigModel(
    /**
     * 懒加载配置
     */
    @SerializedName("lazy_load")
    var lazyLoad: LazyLoad? = null
) {
    override fun toString(): String {
        val sb = StringBuilder()
        // Shift printable characters back to build the label
        val chars = CharArray(24)
        for (i in 0 until 24) {
            var charCode = "EttGsrjmkQship,pe~}PsehA"[i].code
            // Only codes 33 to 127 are remapped, and any other character is copied unchanged.
            if (charCode <= 127 && charCode >= 33) {
                var shifted = DB.hW(charCode, 33, 4, 94)
                // A negative result wraps by adding 94: -3 becomes 91, and adding 33 then gives
                // code 124.
                if (shifted < 0) {
                    shifted += 94
                }
                charCode = shifted + 33
            }
            chars[i] = charCode.toChar()
        }
        ImageHandler.appendChars(chars, sb)
        return sb.append(lazyLoad).append(')').toString()
    }
}
