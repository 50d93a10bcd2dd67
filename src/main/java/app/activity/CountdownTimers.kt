package app.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import util.startCountdown

/** Second-by-second countdowns run in a caller's scope, so they stop with it. */
object CountdownTimers {
    /**
     * Counts down from [seconds], handing each remaining count (seconds ... 0) to [onTick] a
     * second apart, then runs [onFinish]. Cancelling the job stops both.
     */
    @JvmStatic
    @JvmOverloads
    fun start(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: (() -> Unit)? = null): Job =
        startCountdown(seconds, scope) { remaining ->
            onTick(remaining)
            if (remaining == 0) onFinish?.invoke()
        }
}

/** [CountdownTimers.start] under the name the call screens use. */
fun flows(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: (() -> Unit)? = null): Job =
    CountdownTimers.start(seconds, scope, onTick, onFinish)

/** [CountdownTimers.start] under the name the pay dialogs use. */
fun launchFlow(second: Int, coroutineScope: CoroutineScope, onTick: (Int) -> Unit, onFinish: (() -> Unit)? = null): Job =
    CountdownTimers.start(second, coroutineScope, onTick, onFinish)
