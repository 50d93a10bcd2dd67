/*
 * Handles a nullable RoomState's call signal and turns it into status events on the app event bus.
 * The signal is wrapped in a SignalHolder, logged, and posted as one status event. After that, the
 * command's resId is matched against decoded strings, and each match posts its own events. Several
 * branches send extra events only when the current user's uid equals the command's inviterUid. The
 * yield calls suspend between steps so that other coroutines can run, and they also observe
 * cancellation.
 */
package app.live.room3

import logging.Logger
import app.chat.info.RoomState
import app.live.model.StatusEvent
import app.live.state.SignalHolder
import app.strings.ReviewConfig
import app.user.UserRepository
import eventbus.AppEventBus as EventDispatcher
import kotlinx.coroutines.yield

// Reports the room's call signal, then dispatches events according to its command type
suspend fun RoomState?.handleCallSignal(loader: CardLoader) {
    // A null receiver returns at once, so nothing is logged or posted.
    val roomState = this ?: return
    val holder = SignalHolder(roomState.callSignal)
    yield()

    Logger.debug(loader.logTag, decodeText("pmziQmgRmqQwkA") + holder.signal)
    // This is posted before the null checks below, so listeners also get this event when the
    // signal is null.
    EventDispatcher.postEvent(StatusEvent(77835, holder.signal))
    yield()

    // A missing signal or command ends the handling here, after the first status event has already
    // gone out.
    val callEvent = holder.signal ?: return
    val resId = callEvent.command?.resId ?: return
    // The branch values are decoded on each call and checked in order, so the first equal one
    // wins. A resId that matches none does nothing more.
    when (resId) {
        ReviewConfig.decodeString("fer") -> {
            Logger.debug(loader.logTag, ReviewConfig.decodeString("vigimzi QMGcEGXMSRcFERcQMGA") + callEvent)
            EventDispatcher.postEvent(StatusEvent(77831, callEvent))

            // Only the inviter gets these two extra events: a true flag, then a null payload.
            if (UserRepository.getUid() == callEvent.command?.inviterUid) {
                EventDispatcher.postEvent(StatusEvent(77828, true))
                EventDispatcher.postEvent(StatusEvent(77833, null))
            }
        }
        ReviewConfig.decodeString("omgo") -> {
             Logger.debug(loader.logTag, ReviewConfig.decodeString("vigimzi QMGcEGXMSRcOMGOA") + callEvent)
             EventDispatcher.postEvent(StatusEvent(77830, callEvent))
        }
        ReviewConfig.decodeString("xeoi") -> {
            Logger.debug(loader.logTag, ReviewConfig.decodeString("vigimzi QMGcEGXMSRcXEOIA") + callEvent)

            // Non-inviters skip this event but still reach the usage scan below.
            if (UserRepository.getUid() == callEvent.command?.inviterUid) {
                EventDispatcher.postEvent(StatusEvent(77825, callEvent))
            }

            callEvent.cdkUsageList?.let { list ->
                // Only the first entry belonging to the current user is reported
                for (usage in list) {
                    if (UserRepository.getUid() == usage.uid) {
                        // The flag is true whenever used is anything other than "on", including
                        // null.
                        EventDispatcher.postEvent(StatusEvent(77828, usage.used != "on"))
                        break
                    }
                }
            }
        }
        ReviewConfig.decodeString("vigsziv") -> {
            Logger.debug(loader.logTag, ReviewConfig.decodeString("vigimzi QMGcEGXMSRcVIGSZIVcQMGA") + callEvent)
            EventDispatcher.postEvent(StatusEvent(77831, callEvent))

            // Here the inviter gets the same flag event with false instead of true.
            if (UserRepository.getUid() == callEvent.command?.inviterUid) {
                EventDispatcher.postEvent(StatusEvent(77828, false))
            }
        }
        // This branch and the two below only log; they post no events.
        ReviewConfig.decodeString("piezi") -> {
            Logger.debug(loader.logTag, ReviewConfig.decodeString("vigimzi QMGcEGXMSRcPIEZIA") + callEvent)
        }
        // Two decoded values share this log-only branch.
        decodeText("yrpsgo"), decodeText("psgo") -> {
            Logger.debug(loader.logTag, decodeText("vigimzi QMGcEGXMSRcPSGO sv QMGcEGXMSRcYRcPSGOA") + callEvent)
        }
        decodeText("sr"), decodeText("sjj") -> {
            Logger.debug(loader.logTag, decodeText("vigimzi QMGcEGXMSRcQMGcSR sv QMGcEGXMSRcQMGcSJJA") + callEvent)
        }
    }
}
