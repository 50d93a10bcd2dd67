/*
 * Models the bag screen as loading, empty, or loaded with a list of property items; only the
 * loaded case carries data and builds its own string form.
 */
package app.bag3

import androidx.appcompat.widget.DB
import FormatUtil.MessageBuilder2 as StringBuildHelper
import Builders.CharArrayAppender
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem

sealed class BagState {
    object Loading : BagState()
    object Empty : BagState()
    data class Loaded(
         val items: List<BagPropertyItem>
    ) : BagState() {
        override fun toString(): String {
            val builder = StringBuilder()
            // Decodes the label one printable character at a time
            val chars = CharArray(13)
            for (i in 0 until 13) {
                var code = "Wyggiww,hexeA"[i].code
                // Characters with codes 33 through 127 are passed through DB.hW; any other
                // character is copied unchanged.
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // A negative result is wrapped by adding 94, and the final code is shifted
                    // back up by 33.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            CharArrayAppender.appendTo(chars, builder)
            // The decoded label is followed by the items list and a closing parenthesis.
            return StringBuildHelper.appendValueAndClose(builder, items, ')')
        }
    }
}
