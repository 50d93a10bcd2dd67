/*
 * Sets a TextView to a resource string, an opening parenthesis, the whole-second count and a
 * two-character suffix built by the same character rotation. A fractional Number is truncated by
 * toInt.
 */
package app.clicks

import android.widget.TextView
import app.activity.AppResources
import com.syradex.lite.vibe.app.R
import text.CharArrays as StringBuilderHelper

class CountdownTextUpdater(
    private val textView: TextView
) : (Number) -> Unit {

    override fun invoke(p1: Number) {
        val seconds = p1.toInt()
        val builder = StringBuilder().append(AppResources.getStringById(R.string.s_k)).append('(')
            .append(seconds)
        // Rotate printable ASCII characters to recover the stored text
        val chars = CharArray(2)
        for (i in 0 until 2) {
            var code = "w-"[i].code
            // Codes outside 33..127 pass through unchanged. Inside that range, the code is shifted
            // down by 37 and wrapped modulo 94 back into 33..126.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        textView.text = StringBuilderHelper.appendAndBuild(chars, builder)
    }
}
