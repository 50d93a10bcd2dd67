package support

import android.app.Dialog
import android.view.View

/** The confirm button of the tip dialog (AppNavigatorImpl.showTipDialog): the tip is taken note of and the dialog closes. */
class TipConfirmClickListener(view: View, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
