/*
 * Opens the title input dialog only when the room config has status 2 and nothing is showing. It
 * uses NameInputHandler as the result callback and stores the dialog in progressDialog, where
 * LoadingDialogToggle can dismiss it.
 */
package app.live.ui4

import codec.StringCodec
import inputdialog.InputDialogHelper
import inputdialog.InputType
import app.fragment.DeviceUtils as ContextChecker
import app.live.room4.DialogUtils

class ShowInputDialogAction(private val owner: CoverImageHolder) : () -> Unit {
    override fun invoke() {
        val item = owner.roomConfig
        // Opens only for status 2 when nothing is showing. A null roomConfig skips it.
        if (item?.status == 2 && !owner.isShowing) {
            CoverImageHolder.sendUploadEvent(owner, StringCodec.decode("xmxpi"), StringCodec.decode("gpmgo"))
            // The upload event above is sent even when the host is invalid; only the dialog is
            // skipped.
            if (!ContextChecker.isInvalid(owner.host)) {
                owner.progressDialog = InputDialogHelper.create(
                    owner.host,
                    InputType.Title,
                    owner.titleText.text.toString(),
                    NameInputHandler(owner)
                )
                DialogUtils.showSafely(owner.progressDialog, null)
            }
        }
    }
}
