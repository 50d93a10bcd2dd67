/*
 * Click handler that calls the guide dialog's submitAndDismiss, ignoring the view.
 */
package app.room.ui

import android.view.View

class DismissOnClickAction(private val host: GuideDialogFragment) : (View) -> Unit {
    override fun invoke(_p: View) {
        host.submitAndDismiss()
    }
}
