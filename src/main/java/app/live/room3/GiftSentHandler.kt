/*
 * Handles the callback that follows a gift send for one list row. It ignores its argument, shows a
 * short toast, clears the row's share flag and redraws only that row. It then reports one
 * analytics event built from the row user's key, the count, the room id, the view model's chat id
 * and the numeric room mode.
 */
package app.live.room3

import analytics.AnalyticsTracker
import app.bag3.ChatArgsViewModel
import app.eventdata.TrackerPairs
import app.live.model2.RoomEntry
import app.live.model2.UserProfile3
import app.di.EventReporter
import app.strings.StringTable
import app.activity.ToastUtils
import eventparams.TrackerParams
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

class GiftSentHandler(
    private val presenter: UserProfile3,
    private val adapter: GameStatusHolder,
    private val position: Int,
    private val userInfo: RoomEntry,
    private val count: Int,
    private val viewModel: GiftRoomViewModel,
    private val roomMode: RoomModeType,
    private val roomId: String,
) : Function1<Any?, Unit> {
    public override fun invoke(obj: Any?) {
        ToastUtils.showShortRes(R.string.sav)
        presenter.clearCanShare()
        // Only the row at position is rebound, so position must still point at this item when the
        // callback fires.
        adapter.notifyItemChanged(position)

        var uid: String? = userInfo.key()
        // The count and the room mode value are turned into strings because the tracker pair
        // helpers take String? values.
        var valueOf: String? = count.toString()
        var liveRoomParams: ChatArgsViewModel = viewModel.chatArgs
        var value: String? = roomMode.value.toString()
        val tracker = AnalyticsTracker(StringTable.decode("wlevicvssq"))
        TrackerParams.putTwoMappings(
            "izirxcegxmsr",
            tracker,
            StringTable.decode("gpmgo"),
            "pmwx",
            uid,
        )
        TrackerPairs.putPairs(
            tracker,
            StringTable.decode("vspi"),
            roomId,
            "vssqcx}ti",
            valueOf,
        )
        TrackerPairs.putPairs(
            tracker,
            StringTable.decode("vssqcmh"),
            liveRoomParams.chatId,
            "qshicx}ti",
            value,
        )
        // The report is sent only after all three groups of pairs have been added to tracker.
        EventReporter.report(tracker, false, 3)
    }
}
