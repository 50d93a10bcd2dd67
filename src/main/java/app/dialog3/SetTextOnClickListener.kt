/*
 * On click, stores a one-character value in the shared Ref so that any code holding the same Ref
 * sees the selection. It then updates the title and subtitle text colours through TextColorHelper,
 * passing the sts string.
 */
package app.dialog3

import android.view.View
import android.widget.TextView
import com.syradex.lite.vibe.app.R
import app.guide.ResourceHolder
import kotlin.jvm.internal.Ref

class SetTextOnClickListener(
    private val selected: Ref.ObjectRef<String?>,
    private val titleView: TextView,
    private val subtitleView: TextView,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Decode the selected value
        val chars = CharArray(1)
        var charCode = "Q"[0].code
        if (charCode <= 127 && charCode >= 33) {
            charCode -= 37
            val shifted = charCode % 94
            // Folds the negative-remainder fix into one expression, giving the same 33..126 range
            // as the loops elsewhere.
            charCode = (if (shifted < 0) shifted + 94 else shifted) + 33
        }
        chars[0] = charCode.toChar()
        selected.element = String(chars)
        val stsText = ResourceHolder.getString(R.string.sts)
        TextColorHelper.updateTextColors(titleView, subtitleView, stsText)
    }
}
