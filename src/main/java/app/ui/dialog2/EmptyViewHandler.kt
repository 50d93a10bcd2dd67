/*
 * Stateless singleton click listener that does nothing, for places that need a (View) -> Unit but
 * no action.
 */
package app.ui.dialog2

import android.view.View

// 文件: EmptyViewHandler.kt
object EmptyViewHandler : (View) -> Unit {
    override fun invoke(view: View) {
        // no-op
    }
}
