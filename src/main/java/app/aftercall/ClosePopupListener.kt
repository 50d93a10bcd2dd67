package app.aftercall

import android.view.View

class ClosePopupListener(val dialog: AfterCallFollowFragment) : (View) -> Unit {
    /**
     * Lambda implementation for closing the dialog.
     */
    override operator fun invoke(view: View) {
        // Every tap closes the dialog, with no other action.
        dialog.dismiss()
    }
}
