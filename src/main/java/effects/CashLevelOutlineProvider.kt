package effects

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The round outline of an avatar's frame: with clipToOutline set, the cash-level badge added in
 * the frame is cut to the avatar's circle.
 */
class CashLevelOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
