package loginparts

import android.app.Dialog
import android.view.View

/**
 * The sign-in agreement dialog's close button (LoginActivity.checkAndConfirmAgreement): the
 * dialog closes and nothing is agreed, so the sign-in of [type] does not go on. [kind] is the
 * caller's case number (0: this dialog).
 */
class DismissClickListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val type: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
