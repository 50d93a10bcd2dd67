// Compose ui-text's TextFieldValue (served: androidx.compose.ui:ui-text), under the name that the
// project's text helpers read it by: the text as `content`, the selection as `selection`.
package textinput

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import textmodel.AnnotatedText

class TextValue(val value: TextFieldValue) {
    val content: AnnotatedText
        get() = AnnotatedText(value.annotatedString)

    val selection: TextRange
        get() = value.selection
}
