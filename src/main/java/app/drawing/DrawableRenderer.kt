package app.drawing

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as bD

/**
 * Draws [drawable] over the whole draw area, then the scope's own content on top of it.
 */
class DrawableRenderer(
    @JvmField val drawable: Drawable?
) : (bD) -> Unit {

    override fun invoke(scope: bD) {
        drawable?.let {
            // The size is packed into a Long: width as float bits in the high half, height in the low half.
            it.setBounds(
                0,
                0,
                scope.size.width.toInt(),
                scope.size.height.toInt()
            )
            // The canvas wrapper must be an AndroidCanvas; nativeCanvas fails the cast on any other.
            val canvas = scope.drawContext.canvas
            it.draw(canvas.nativeCanvas)
        }
        // Runs after the drawable, and even when it is null, so the content is always drawn on
        // top.
        scope.drawContent()
    }
}
