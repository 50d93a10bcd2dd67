package app.dispatch2

import android.widget.FrameLayout
import app.config8.RtcManager

/**
 * Runs one deferred action picked by kind. Kind 11 (RtcManager's engine-ready callback, posted on
 * the main thread): the room setup that waited for the RTC engine carries on, and joins the room
 * when it succeeds, as rtcEnterRoom does when the engine is already there.
 */
class Animation2(private val container: FrameLayout?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 11 && RtcManager.setupAndJoin(container)) {
            RtcManager.joinRoomNow()
        }
    }
}
