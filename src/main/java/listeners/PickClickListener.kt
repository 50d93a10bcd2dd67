package listeners

import android.app.Dialog
import android.view.View

/** The confirm button of a choice dialog: closes [dialog], then runs [onPick]. */
class PickClickListener(
    private val button: View,
    private val dialog: Dialog,
    private val onPick: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        onPick()
    }
}
