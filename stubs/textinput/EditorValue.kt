// Compose ui-text's TextFieldValue (served: androidx.compose.ui:ui-text), under the name that the
// project's input code reads it by: the text as `content`, the selection as `selection`.
package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class EditorValue(val value: TextFieldValue) {
    val content: AnnotatedString
        get() = value.annotatedString

    val selection: TextRange
        get() = value.selection
}
