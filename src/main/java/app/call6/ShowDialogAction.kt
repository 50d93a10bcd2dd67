/*
 * Reacts to a dialog from the recharge flow. If the owner's busy flag was set by
 * CancelDialogHandler or ConfirmDialogHandler, it dismisses the given dialog, logs a click and
 * clears the flag. Otherwise it shows the owner's wait dialog, building it once and caching it in
 * waitDialog. The two handlers set the flag and this class clears it, so the two branches
 * alternate.
 */
package app.call6

import android.app.Dialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import common.DialogFactory
import app.binding2.HeaderRowBinding3
import app.dialog3.ActionClickListener
import app.dialog3.ActionClickListener as CancelActionListener
import app.strings.StringTable
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

class ShowDialogAction(private val owner: CallRechargeFragment, private val dialogTag: String, private val context: FragmentActivity) : Function1<Dialog, Unit> {

    override fun invoke(p1: Dialog) {
        // isBusy is true only after one of the wait dialog's buttons ran; clearing it here lets
        // the next call show the wait dialog again.
        if (owner.isBusy) {
            p1.dismiss()
            owner.trackClickEvent(StringTable.ReviewConfig.decodeString("jeoiczmhiscgeppcjewxcte}chmepsk"), StringTable.ReviewConfig.decodeString("gpswi"), dialogTag)
            owner.isBusy = false
            return
        }
        // Reuses the cached dialog, so its views and listeners are created only on the first call.
        var dialog = owner.waitDialog
        if (dialog == null) {
            val title = context.getString(R.string.nji)
            val cancelAction = CancelDialogHandler(owner, dialogTag)
            val confirmAction = ConfirmDialogHandler(owner, dialogTag)
            val dialogContentView = DataBindingUtil.inflate<HeaderRowBinding3>(LayoutInflaters.from(context), R.layout.ogx, null, false, null)
            val rootView = dialogContentView.root
            dialog = DialogFactory.showCenterDialog(context, rootView)
            // Touching outside the dialog and pressing back are both disabled, leaving its buttons
            // as the way to close it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val tvContent = dialogContentView.titleView
            tvContent.text = title
            val okBtn = dialogContentView.subtitleView
            // subtitleView gets the confirm handler and iconView the cancel handler; both
            // listeners wrap the same dialog.
            okBtn.setOnClickListener(ActionClickListener(0, dialog, confirmAction))
            val cancelBtn = dialogContentView.iconView
            cancelBtn.setOnClickListener(CancelActionListener(0, dialog, cancelAction))
        }
        owner.waitDialog = dialog
        // Shows the dialog and logs the event only when it is not already visible, so repeated
        // calls neither show it twice nor log twice.
        if (!dialog.isShowing) {
            owner.waitDialog?.show()
            owner.trackClickEvent(StringTable.ReviewConfig.decodeString("jeoiczmhiscgeppcvixemrchmepsk"), StringTable.ReviewConfig.decodeString("wls{"), dialogTag)
        }
    }
}
