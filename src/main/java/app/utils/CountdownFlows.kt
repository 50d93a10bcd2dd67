@file:JvmName("CountdownFlows")

package app.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Counts down from [seconds] to 0 in [scope], handing each remaining count to [onTick] a second
 * apart; a failure other than cancellation goes to [onError].
 */
fun launchFlow(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onError: (Throwable) -> Unit): Job =
    flow {
        for (remaining in seconds downTo 0) {
            emit(remaining)
            if (remaining > 0) delay(1000)
        }
    }.onEach { onTick(it) }
        .catch { if (it !is CancellationException) onError(it) }
        .launchIn(scope)
