package app.ringer

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide hooks of the call screens. The call bases run every listener after their cleanup;
 * offlineCheck, while set, keeps the local camera off in an answered call (CallScreenView hides
 * the camera view and turns video off on answer, and back on when the call is placed).
 */
object ServiceRegistry {
    @JvmField
    val offlineCheck = MutableStateFlow(false)

    /** Run, in order, each time a call screen is cleaned up; safe to add to while they run. */
    @JvmField
    val listeners: MutableList<Runnable> = CopyOnWriteArrayList()
}
