@file:JvmName("Countdowns")

package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Counts down from [seconds] to 0 in [scope], handing each remaining count to [onTick] a second apart. */
fun startCountdown(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit): Job =
    scope.launch {
        for (remaining in seconds downTo 0) {
            onTick(remaining)
            if (remaining > 0) delay(1000)
        }
    }
