/*
 * Failure handler for an AnchorProfileDialog. It closes the inner dialogInstance, and also closes
 * the outer dialog unless the failure title is exactly "400". It then logs the failure and sends a
 * report event that carries the anchor uid, which may be null, and a message built from the title
 * and detail.
 */
package app.clicks

import logging.Logger
import app.flags2.Reporter
import app.format.BooleanAppender
import app.result.FailureInfo
import app.strings.ReviewConfig

class HandleResultAction(
    private val dialog: AnchorProfileDialog
) : (FailureInfo) -> Unit {
    override fun invoke(failureInfo: FailureInfo) {
        dialog.dialogInstance?.dismiss()
        if (failureInfo.title != "400") {
            dialog.dismiss()
        }
        Logger.error(
            ReviewConfig.decodeString("TOVssqMrzmxiHmepsk"),
            ReviewConfig.decodeString("eggitxTO srIvvsv ") + failureInfo.title + " " + failureInfo.detail
        )
        Reporter.sendEvent(
            1,
            ReviewConfig.decodeString("jmvwx"),
            0,
            dialog.getAnchorInfo()?.getAnchorUid(),
            BooleanAppender.buildMessage(
                "gshiA",
                StringBuilder(),
                failureInfo.title,
                "0qiwwekiA",
                failureInfo.detail
            )
        )
    }
}
