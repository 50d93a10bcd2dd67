/*
 * Function object that sets each styled text it receives on the held TextView, replacing whatever
 * was shown before.
 */
package app.chat.message2

import android.text.SpannableStringBuilder
import android.widget.TextView

internal class TextViewUpdater(
    val textView: TextView
) : (SpannableStringBuilder) -> Unit {
    override fun invoke(p1: SpannableStringBuilder) {
        textView.text = p1
    }
}
