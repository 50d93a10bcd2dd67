/*
 * Failure callback for the profile dialog. It closes the inner dialog, sends a result report
 * carrying the anchor uid and a message built from the failure's title and detail, logs the error,
 * and then dismisses the profile dialog.
 */
package app.clicks

import logging.Logger
import app.flags2.Reporter
import app.result.FailureInfo
import app.strings.StringTable
import unnamed.StringBuilderUtils

class ReportSubmitHandler(val dialog: AnchorProfileDialog) : (FailureInfo) -> Unit {
    override fun invoke(result: FailureInfo) {
        dialog.dialogInstance?.dismiss()
        val reportType = StringTable.decode("jmvwx")
        val reportedId = dialog.anchorInfo?.anchorUid
        val extraInfo = StringBuilder()
        extraInfo.append(StringTable.decode("gshiA"))
        StringBuilderUtils.appendPair(extraInfo, result.title, "0qiwwekiA")
        // The detail is appended last, after the prefix and the title pair.
        Reporter.reportResult(0, reportType, 0, reportedId, extraInfo.append(result.detail).toString())
        Logger.error(StringTable.decode("TOVssqMrzmxiHmepsk"), StringTable.decode("vinigxTO srIvvsv ") + result.title + " " + result.detail)
        dialog.dismiss()
    }
}
