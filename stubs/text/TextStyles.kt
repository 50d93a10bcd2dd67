// Compose ui-text's TextStyle helpers (served: androidx.compose.ui:ui-text), under the name that the
// project's text layout code calls them by.
package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

object TextStyles {
    /** The style with every unset attribute filled with its default, for the layout direction. */
    fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle =
        androidx.compose.ui.text.resolveDefaults(style, direction)
}
