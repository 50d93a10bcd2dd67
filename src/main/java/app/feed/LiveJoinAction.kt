/*
 * Confirm callback that opens a trader's live room. It reports an item action to the adapter and
 * resolves LiveRoomController from RalraTia. It then opens the room for a UserInfo carrying only
 * the trader's uid and liveId, and finally sends a trace event with that uid.
 */
package app.feed

import app.audit.LiveRoomController
import app.bootstrap2.UserStatus2
import app.report2.ReportSender
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.TraderInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

class LiveJoinAction(
    private val owner: TraderListAdapter,
    private val userStatus: UserStatus2,
    private val trader: TraderInfo
) : Function1<Any?, Unit> {
    override fun invoke(confirmed: Any?) {
        val traderListAdapter = owner
        val userStatus = userStatus
        val traderInfo = trader

        traderListAdapter.onItemAction(ReviewConfig.decode("kscpmzi"))
        // Live maps to 0 and every other status to 2. TraderItemClickHandler builds this action
        // only for Party traders, so from there the value is 2.
        val fromHomePage = if (userStatus == UserStatus2.Live) 0 else 2

        // A missing service throws before the room opens or the trace is sent, although
        // onItemAction has already run by then.
        val service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
            ?: throw IllegalStateException(
                ReviewConfig.decode("Riih mqtp ") + LiveRoomController::class.java +
                    ReviewConfig.decode(" mrxivjegi")
            )

        (service as LiveRoomController)
            .openRoomWithDefaults(
                traderListAdapter.context,
                UserInfo().apply {
                    uid = traderInfo.uid
                    liveId = traderInfo.liveId
                },
                ReviewConfig.decode("jvsqcxvehiv"),
                fromHomePage
            )

        ReportSender.sendOptionalTrace(
            ReviewConfig.decode("gpmgocgsrjmvq"),
            ReviewConfig.decode("pmzi"),
            traderInfo.uid,
            8
        )
    }
}
