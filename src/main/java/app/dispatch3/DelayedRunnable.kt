package app.dispatch3

import app.media4.PlayerManager
import app.signin3.SignRewardFragment

/**
 * Runs one deferred action picked by kind:
 * - kind 6 (PlayerManager's progress tick, posted while a stream plays): hands the position and
 *   duration to each listener, then posts itself again after the progress interval, until play,
 *   pause or release removes it;
 * - kind 7 (MainThreadDispatch): runs the task it wraps, on the thread it was posted to;
 * - kind 9 (SignRewardFragment, posted 3 s after its setup): closes the reward dialog.
 */
class DelayedRunnable private constructor(private val target: Any, private val kind: Int) : Runnable {
    constructor(task: () -> Unit, kind: Int) : this(task as Any, kind)

    constructor(manager: PlayerManager, kind: Int) : this(manager as Any, kind)

    constructor(dialog: SignRewardFragment, kind: Int) : this(dialog as Any, kind)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            6 -> {
                val manager = target as PlayerManager
                val position = manager.getCurrentPosition()
                val duration = manager.getDuration()
                ArrayList(manager.listeners).forEach { it.onPositionChanged(position, duration) }
                manager.handler.postDelayed(this, manager.progressIntervalMs)
            }
            7 -> (target as () -> Unit).invoke()
            9 -> (target as SignRewardFragment).dismiss()
        }
    }
}
