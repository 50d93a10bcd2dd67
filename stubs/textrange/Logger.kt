// Compose ui-text's TextRange accessors (served: androidx.compose.ui:ui-text), under the name that
// the project's input code calls them by.
package textrange

import androidx.compose.ui.text.TextRange

object Logger {
    fun selectionStart(range: TextRange): Int = range.start

    fun selectionEnd(range: TextRange): Int = range.end
}
