/*
 * Shared click callback that ignores every view, for places that need a listener which does
 * nothing.
 */
package app.home3

import android.view.View

internal object NoOpViewListener : (View) -> Unit {
    override fun invoke(p1: View) = Unit
}
