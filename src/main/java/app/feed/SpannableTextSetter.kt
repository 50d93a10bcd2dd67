/*
 * Sets every SpannableStringBuilder it is given as the text of one TextView, for use as a
 * callback.
 */
package app.feed

import android.text.SpannableStringBuilder
import android.widget.TextView

class SpannableTextSetter(private val textView: TextView) : (SpannableStringBuilder) -> Unit {

    override fun invoke(it: SpannableStringBuilder) {
        textView.text = it
    }
}
