/*
 * Runs the wrapped task and discards any Throwable it throws. It then sends the optional afterRun
 * to the task's looper, or to the main handler when that looper is the main one.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper

internal class GuardedTask(
    private val task: Runnable,
    private val looper: Looper
) : Runnable {
    private val afterRun: Runnable? = null
    private val alwaysPost: Boolean = false

    override fun run() {
        // Remove from pending before running
        synchronized(LooperDispatcher.pending) { LooperDispatcher.pending.remove(task) }
        try {
            task.run()
        } catch (t: Throwable) {
            // Failures of the task are ignored
        }
        afterRun?.let { cleanup ->
            if (!alwaysPost && looper != LooperDispatcher.mainHandler?.looper) {
                Handler(looper).post(cleanup)
            } else LooperDispatcher.mainHandler?.post(cleanup)
        }
    }
}
