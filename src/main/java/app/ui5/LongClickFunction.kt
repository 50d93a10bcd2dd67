/*
 * Adapts an ItemClickHandler into a long-click callback taking a view and a position, and calls
 * the handler only for non-negative positions.
 */
package app.ui5

import android.view.View
import app.logexport.ItemClickHandler

class LongClickFunction(handler: ItemClickHandler) : Function2<View, Int, Boolean> {
    @JvmField
    val handler: (View, Int) -> Boolean = handler

    public override fun invoke(view: View, position: Int): Boolean {
        val handled: Boolean
        // A negative position, such as RecyclerView.NO_POSITION (-1), returns false so the press
        // is not consumed. The handler's own result is ignored.
        if (position >= 0) {
            handler.invoke(
                view,
                position
            )
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
