/*
 * A stateless singleton that fills the whole drawing scope with a shimmer gradient. The gradient's
 * two ends use the same colour and its middle uses a different one.
 */
package app.live.overlay

import drawing.DrawingScope
import graphics.Fill
import graphics.argbColor
import graphics.colorOf

object DefaultDrawLambda : (DrawingScope) -> Unit {
            override fun invoke(scope: DrawingScope) {
                val colors = listOf(argbColor(16777215), colorOf(2365587455L), argbColor(16777215))
                scope.paintRect(brush = Fill.shimmerGradient(colors))
            }
        }
