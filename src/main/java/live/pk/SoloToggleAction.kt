/*
 * Callback taking a selection flag: every call is logged, and only true posts a
 * LiveGiftNotification with code 0x11001 and then sets the seat LiveData to a solo-live state
 * whose other fields are null.
 */
package live.pk

import app.account.ExtractorLogHelper
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import app.livedata2.LiveGiftNotification
import app.strings.StringDecoder
import eventbus.AppEventBus as EventDispatcher

internal class SoloToggleAction(private val outer: PkScoreFragment) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        ExtractorLogHelper.logWithFlag(
            "gsyrxHs{rJmrmwlA",
            StringBuilder(),
            selected,
            StringDecoder.decode("VssqTOWgsviTvskviwwGsrxvsppiv"),
        )
        if (selected) {
            EventDispatcher.postEvent(LiveGiftNotification(0x11001, 1))
            outer.viewModel.seatLiveData.setValue(PkRoomState(RoomMode.SOLO_LIVE, null, null, null))
        }
    }
}
