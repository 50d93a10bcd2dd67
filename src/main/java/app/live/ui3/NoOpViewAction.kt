/*
 * Click handler that ignores its view and does nothing.
 */
package app.live.ui3

import android.view.View

object NoOpViewAction : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
