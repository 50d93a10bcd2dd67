package support

import android.app.Dialog
import android.view.View
import callback.OnAllowListener
import callback.OnCancelListener

/*
 * The buttons of the permission dialog (AppNavigatorImpl.createPermissionDialog): each closes the
 * dialog, which cannot be cancelled otherwise, and then tells its listener. Kind 0 is that dialog's.
 */

class PermissionAllowClick(
    private val kind: Int,
    private val dialog: Dialog,
    private val listener: OnAllowListener,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        listener.onAllow()
    }
}

class PermissionCancelClick(
    private val kind: Int,
    private val dialog: Dialog,
    private val listener: OnCancelListener,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        listener.onCancel()
    }
}
