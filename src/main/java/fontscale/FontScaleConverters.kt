package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

object FontScaleConverters {
    /** Compose's non-linear converter for this font scale, or null where scaling stays linear. */
    @JvmStatic
    fun converterFor(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
