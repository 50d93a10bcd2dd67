/*
 * Click handler that dismisses the given RatingDialog, whatever view was tapped.
 */
package app.dialog3

import android.view.View

internal class DismissClick(
    private val dialog: RatingDialog
) : Function1<android.view.View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
