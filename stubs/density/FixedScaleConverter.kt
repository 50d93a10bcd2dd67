// Compose ui-unit's LinearFontScaleConverter (served in androidx.compose.ui:ui-unit, but
// package-private there), under the name that the project's chat code falls back on.
package density

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** Converts font sizes linearly: an sp size times [fontScale] gives its dp size. */
class FixedScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
