/*
 * Runs on room entry. It stamps the current time into the shared action holder, builds an event id
 * by shifting the characters of a fixed string, and reports it with the room id and room mode
 * through analytics. It then starts RoomEnterTask on the IO dispatcher in the owner's lifecycle
 * scope.
 */
package app.live.gift

import analytics.AnalyticsTracker
import codec.StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import params.ReportParams
import analytics.AnalyticsTracker as ReportEvent
import scope.getLifecycleScopeShare

class RoomEnterAction(private val state: LiveRoomActionsHolder): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        state.pendingCount = System.currentTimeMillis()
        val yEvent = "mrzmxi"
        val eventId = CharArray (6)
        // Shifts each printable character back within the printable range
        for (eState in 0 .. 5){
            var code = yEvent[eState].code
            // Only codes 33..127 are shifted, and mod 94 maps them back into 33..126. For example
            // code 33 becomes -4, wraps to 90, and ends as 123.
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder needs the +94
                // to land in 0..93.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            eventId[eState] = code.toChar()
        }
        val idValue = String(eventId)
        val holderRoomId = state.viewModel.roomId()
        val yRoomMode = state.viewModel.roomMode().toString()
        val prefKey: String = String ( CharArray (0))
        val reportEvent = ReportEvent(StringCodec.decode("wytivcpygo}cmrzmxi"))
        ReportParams.putTwoMappings("x}ti", reportEvent, idValue, "pmzicmh", holderRoomId)
        ReportParams.putTwoMappings("qshicx}ti", reportEvent, yRoomMode, "xevkixcymh", prefKey)
        AnalyticsTracker.track(reportEvent, false, 3)
        // The task starts only after tracking has been called, and the lifecycle scope ties it to
        // the owner.
        state.lifecycleOwner.getLifecycleScopeShare().launch(Dispatchers.IO, block = RoomEnterTask(state, null))
    }
}
