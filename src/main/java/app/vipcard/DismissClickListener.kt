package app.vipcard

import android.view.View

/**
 * Lambda implementation for dismissing the VIP card dialog.
 */
class DismissClickListener(val dialog: VipCardDialog) : (View) -> Unit {
    /**
     * Every tap closes the dialog, with no other action.
     */
    override fun invoke(v: View) {
        // Close the dialog
        dialog.dismiss()
    }
}
