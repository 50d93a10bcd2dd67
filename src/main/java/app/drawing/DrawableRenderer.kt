package app.drawing

import android.graphics.drawable.Drawable
import apq.cD
import aqz.bD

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
                Float.fromBits((scope.i5() shr 32).toInt()).toInt(),
                Float.fromBits((scope.i5() and 0xffffffffL).toInt()).toInt()
            )
            // The canvas wrapper must be a cD; any other wrapper type fails the cast here.
            val canvas = scope.aIL().u()
            it.draw((canvas as cD).u)
        }
        // Runs after the drawable, and even when it is null, so the content is always drawn on
        // top.
        scope.aTb()
    }
}
