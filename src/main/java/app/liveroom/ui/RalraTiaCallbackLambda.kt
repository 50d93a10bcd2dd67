/*
 * Resets the resolved Session, but only while the fragment is attached to an activity;
 * ContentComposableLambda uses it as the room content callback.
 */
package app.liveroom.ui

import app.contract2.Session
import com.syradex.lib.ralratia.RalraTia

class RalraTiaCallbackLambda(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.activity == null) return
        // A null lookup result ends the call quietly, so reset() only runs on a resolved instance.
        val session = RalraTia.RalraTiaCompanion.resolveInstance(Session::class.java) as Session? ?: return
        session.reset()
    }
}
