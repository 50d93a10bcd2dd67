/*
 * Closes the nested dialog and sends a PK_START report with flag 0, carrying the failure's title
 * and detail.
 */
package app.clicks

import report.ReportType
import app.flags2.Reporter
import app.result.FailureInfo

class StartPlayHandler(
    private val dialog: RoomDialogFragment
) : (FailureInfo) -> Unit {

    override fun invoke(p1: FailureInfo) {
        dialog.dialogInstance?.dismiss()
        Reporter.sendReport(true, ReportType.PK_START, 0, p1.title, "", p1.detail)
    }
}
