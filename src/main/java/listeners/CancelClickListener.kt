package listeners

import android.app.Dialog
import android.view.View

/** The cancel button of a choice dialog: closes [dialog] and nothing else. */
class CancelClickListener(private val button: View, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
