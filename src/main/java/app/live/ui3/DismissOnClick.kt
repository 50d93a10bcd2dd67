/*
 * Click-listener function that dismisses the held banner dialog on each call.
 */
package app.live.ui3

import android.view.View

class DismissOnClick(private val dialog: CmsBannerDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
