package util

import android.text.SpannableStringBuilder

/** A [SpannableStringBuilder] that carries the span flags its caller sets its spans with. */
class FlagSpannableBuilder(text: CharSequence) : SpannableStringBuilder(text) {
    var flags: Int = 0
}
