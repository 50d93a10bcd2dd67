package app.compose.ids

import androidx.compose.ui.graphics.Color

/** The app theme's nine colours, in the order AppTheme resolves them from the colour resources. */
data class NineLongTuple(
    val color1: Color,
    val color2: Color,
    val color3: Color,
    val color4: Color,
    val color5: Color,
    val color6: Color,
    val color7: Color,
    val color8: Color,
    val color9: Color,
)
