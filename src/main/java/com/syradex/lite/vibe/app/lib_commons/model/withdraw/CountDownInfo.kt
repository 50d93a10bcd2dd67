/*
 * Holds one nullable countdown value; toString rebuilds its text prefix at call time from an
 * encoded 24-character string, then appends the value and a closing parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB

data class CountDownInfo(
    val countDown: Long?
) {

    override fun toString(): String {
        val builder = StringBuilder()
        val cs = CharArray(24)
        // Shift each printable character back to decode the prefix
        for (i in 0 until 24) {
            var charAt = "GsyrxHs{rMrjs,gsyrxHs{rA"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                // A negative result is wrapped by 94: for example, -1 becomes 93, and adding 33
                // then yields code 126.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        CharArrayAppender.appendChars(cs, builder)
        return builder.append(countDown).append(')').toString()
    }

}
