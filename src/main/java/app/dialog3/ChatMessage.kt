package app.dialog3

import android.content.DialogInterface
import app.call5.CallBaseActivity

/**
 * Dismiss listener of a call screen's permission dialog (kind 1): the screen forgets the closed
 * dialog, so that its next permission request shows a new one.
 */
class ChatMessage(private val host: CallBaseActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 1) host.permissionDialog = null
    }
}
