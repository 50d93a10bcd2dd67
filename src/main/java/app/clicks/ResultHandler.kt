/*
 * Closes the nested dialog. For a non-null result, it also posts a notification, opens the status
 * dialog with the match time, sends a PK_START report with flag 1, and dismisses.
 */
package app.clicks

import report.ReportType
import app.flags2.Reporter
import app.livedata2.LiveGiftNotification
import eventbus.EventBus
import app.live.model2.MatchTime

class ResultHandler(
    private val dialog: RoomDialogFragment
) : (MatchTime?) -> Unit {

    override fun invoke(superWinSender: MatchTime?) {
        dialog.dialogInstance?.dismiss()
        // A null result stops here and leaves the fragment open.
        if (superWinSender == null) return
        EventBus.postEvent(
            LiveGiftNotification(69633, 2)
        )
        StatusDialog.StatusDialogLauncher.show(
            dialog.getActivity(),
            superWinSender.matchTime
        )
        Reporter.sendReport(true, ReportType.PK_START, 1, "", "", "")
        dialog.dismiss()
    }
}
