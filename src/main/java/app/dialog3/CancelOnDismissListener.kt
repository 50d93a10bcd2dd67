/*
 * Dismiss listener that reports a cancel unless a shared flag shows the dialog was confirmed. The
 * flag is shared with a confirm click handler.
 */
package app.dialog3

import app.strings.StringTable
import android.content.DialogInterface
import logging.Logger
import kotlin.jvm.internal.Ref

class CancelOnDismissListener(
    private val confirmed: Ref.BooleanRef,
    private val callback: DialogResultCallback
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // ConfirmClickListener3 sets this shared flag to true before it dismisses, so a confirmed
        // dialog skips onCanceled and the log entry.
        if (!confirmed.element) {
            this.callback.onCanceled()
            Logger.debug(
                StringTable.ReviewConfig.decodeString("hu1ytpseh"),
                StringTable.ReviewConfig.decodeString("srGergipih")
            )
        }
    }
}
