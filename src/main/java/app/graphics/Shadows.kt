package app.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose's shadow element for Java callers, which can't construct it or name its value types. */
object Shadows {
    /**
     * The graphics-layer element that draws a shadow of [elevation] dp under [shape] (clipped to
     * it when [clip]), in the packed ambient and spot colours.
     */
    @JvmStatic
    fun element(elevation: Float, shape: Shape, clip: Boolean, ambientColor: Long, spotColor: Long): Modifier =
        Modifier.shadow(
            elevation.dp, shape, clip,
            androidx.compose.ui.graphics.Color(ambientColor.toULong()),
            androidx.compose.ui.graphics.Color(spotColor.toULong())
        )
}
