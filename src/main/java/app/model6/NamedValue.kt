/*
 * Holds one nullable string value and replaces the generated toString with a fixed label followed
 * by the value and a closing parenthesis.
 */
package app.model6

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB

data class NamedValue(val value: String?) {
    override fun toString(): String {
        val builder = StringBuilder()
        val cs = CharArray(34)
        for (i in 0 until 34) {
            var charAt = "YthexiJspps{EzexevIzirx,ezexevYvpA"[i].code
            if (charAt <= 127 && charAt >= 33) {
                // Whatever DB.hW returns, a negative result is moved up by 94 and the sum is
                // offset by 33, so each converted character lands in the printable range.
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        CharArrayAppender.appendAll(cs, builder)
        // value may be null and is passed through as given.
        return androidx.appcompat.view.menu.al_2.al(builder, value, ')')
    }
}
