// Compose ui-text's AnnotatedString (served: androidx.compose.ui:ui-text), under the name that the
// project's text helpers use: the plain text as `plain`, and parts of it with their styles kept.
package textmodel

import androidx.compose.ui.text.AnnotatedString

class AnnotatedText(val string: AnnotatedString) {
    val plain: String
        get() = string.text

    fun subSequence(start: Int, end: Int): AnnotatedText = AnnotatedText(string.subSequence(start, end))
}
