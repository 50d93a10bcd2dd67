package app.call.session

import app.offline.GarveFenHelper
import app.strings.ReviewConfig

class TimeSetCallback(
    private val owner: VideoCallFragment
) : (Int) -> Unit
{
    // remainingSeconds is ignored. resumedAt is set before the report, and the event is always
    // sent.
    override fun invoke(remainingSeconds: Int) {
        owner.resumedAt = System.currentTimeMillis()
        VideoCallFragment.trackCallEvent(owner, false)
        if (GarveFenHelper.isReady()) {
            owner.startCallUi()
        }
        owner.notifyEvent(
            ReviewConfig.decode("erglsvcywiv"), ReviewConfig.decode("ywivZmhisNsmrih"),
            true
        )
    }
}
