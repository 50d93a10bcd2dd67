/*
 * Closes the dialog it was given when any view is clicked.
 */
package app.room.ui

import android.view.View

internal class DismissClick(private val dialog: ClueDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }

}
