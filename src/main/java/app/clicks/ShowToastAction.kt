/*
 * Success handler for a match request. A null MatchTime does nothing. Otherwise it sets the shared
 * RoomEventDialog.roomStatus to 5, shows a toast, posts a LiveGiftNotification, starts the
 * dialog's countdown and reports PK_AGAIN_START with data 1.
 */
package app.clicks

import app.activity.ToastUtils
import app.flags2.Reporter
import app.flags2.ReportType
import app.live.model2.MatchTime
import app.livedata2.LiveGiftNotification
import com.syradex.lite.vibe.app.R
import eventbus.EventBus

internal class ShowToastAction(
    private val dialog: RoomEventDialog
) : (MatchTime?) -> Unit {
    override fun invoke(matchTime: MatchTime?) {
        if (matchTime != null) {
            RoomEventDialog.roomStatus = 5
            ToastUtils.showShortToast(dialog.getString(R.string.nkg))
            EventBus.postEvent(LiveGiftNotification(69633, 5))
            dialog.startCountdown()
            Reporter.reportWithDefaults(reportType = ReportType.PK_AGAIN_START, data = 1)
        }
    }
}
