package app.account2

import android.app.Dialog

/**
 * Dismisses the dialog it is given.
 */
object DismissDialogAction : Function1<Dialog, Unit> {
    /**
     * Stateless singleton, so one instance can serve every dismiss callback.
     */
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
