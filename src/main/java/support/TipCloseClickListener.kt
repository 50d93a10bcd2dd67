package support

import android.app.Dialog
import android.view.View

/** The close button of the tip dialog (AppNavigatorImpl.showTipDialog): closes the dialog, which back and outside touches cannot. */
class TipCloseClickListener(view: View, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
