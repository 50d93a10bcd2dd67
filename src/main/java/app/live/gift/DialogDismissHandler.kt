/*
 * Dismisses the wrapped dialog whenever invoked, so it can serve directly as a view click
 * callback.
 */
package app.live.gift

import android.view.View
import app.ui5.FullBleedDialog

class DialogDismissHandler(private val dialog: FullBleedDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        dialog.dismiss()

    }

}
