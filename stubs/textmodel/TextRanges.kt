// Compose ui-text's TextRange accessors (served: androidx.compose.ui:ui-text), under the name that
// the project's text helpers call them by.
package textmodel

import androidx.compose.ui.text.TextRange

object TextRanges {
    fun start(range: TextRange): Int = range.start

    fun end(range: TextRange): Int = range.end
}
