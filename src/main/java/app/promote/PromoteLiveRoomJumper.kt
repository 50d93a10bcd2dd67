package app.promote

import app.activation.CoroutineHelper
import app.live.EnterSource
import app.offline.GarveFenHelper

/**
 * PromoteListFragment event: opens the live room for the given code when the check passes.
 */
class PromoteLiveRoomJumper(private val fragment: PromoteListFragment) : (String) -> Unit {

    override fun invoke(roomCode: String) {
        // Taps do nothing unless isInterviewee() is true. requireContext() below throws if the
        // fragment is detached when the tap arrives.
        if (GarveFenHelper.isInterviewee()) {
            CoroutineHelper.launchWithContext(
                fragment.requireContext(),
                roomCode,
                EnterSource.LiveRoom,
                null,
                null,
                null,
                248,
            )
        }
    }
}
