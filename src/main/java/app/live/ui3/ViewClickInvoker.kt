/*
 * Wraps a PopupDismisser as a click handler that runs it and ignores the view.
 */
package app.live.ui3

import android.view.View
import app.live.gift.PopupDismisser

class ViewClickInvoker(action: PopupDismisser) : (View) -> Unit {
    private val action: () -> Unit = action

    override fun invoke(view: View) = action.invoke()
}
