package app.drawing

import kotlin.jvm.internal.Ref

/**
 * Runs [action] only when more than [intervalMillis] have passed since the last run,
 * or when the clock went backwards.
 */
class ThrottledAction(
    @JvmField val lastRunRef: Ref.LongRef,
    @JvmField val intervalMillis: Long,
    @JvmField val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        val dt = now - lastRunRef.element
        // A negative dt means the clock was set back. It also runs, which resets the baseline.
        // With interval 500 and last 1000, now 1500 skips and 1501 runs.
        if (dt < 0 || dt > intervalMillis) {
            action()
            lastRunRef.element = now
        }
    }
}
