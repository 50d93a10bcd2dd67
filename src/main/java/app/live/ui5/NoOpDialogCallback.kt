/*
 * A dialog callback that ignores the dialog it receives.
 */
package app.live.ui5

import android.app.Dialog

object NoOpDialogCallback : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {}
}
