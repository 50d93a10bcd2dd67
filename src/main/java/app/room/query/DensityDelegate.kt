/*
 * Forwards all Density members to the wrapped delegate and adds a pause/stop gate: reset locks a
 * mutex, pause or stop unlocks it, and awaitPauseOrStop suspends until that release.
 */
package app.room.query

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class DensityDelegate(val delegate: Density) : FeoFetcher, Density by delegate {
    private var stopped = false

    private var paused = false

    /** Held by [reset] until [pause] or [stop] releases it */
    private val signal = Mutex(false)

    fun pause() {
        paused = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    fun stop() {
        stopped = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    suspend fun reset() {
        signal.lock()
        stopped = false
        paused = false
    }

    /**
     * Returns true for pause and false for stop; without a prior reset the mutex is free, so it
     * returns false at once.
     */
    override suspend fun awaitPauseOrStop(): Boolean {
        if (stopped || paused) {
            return paused
        }
        // wait for signal
        signal.lock()
        signal.unlock()
        return paused
    }
}
