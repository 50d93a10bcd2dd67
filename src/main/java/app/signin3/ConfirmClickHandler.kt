/*
 * On click, passes a decoded event name to logEvent, then dismisses the dialog.
 */
package app.signin3

import android.view.View

internal class ConfirmClickHandler(private val fragment: NotificationPermissionDialog) :
    (View) -> Unit {
    override fun invoke(it: View) {
        NotificationPermissionDialog.logEvent(decodeText("gpswi"))
        fragment.dismiss()
    }
}
