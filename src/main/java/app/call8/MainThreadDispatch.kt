/*
 * Invoking it posts the task, wrapped in DelayedRunnable, to ImKitInitializer.mainHandler.
 */
package app.call8

import app.dispatch3.DelayedRunnable

class MainThreadDispatch(private val task: () -> Unit) : () -> Unit {
    override fun invoke() {
        ImKitInitializer.mainHandler.post(DelayedRunnable(task, 7))
    }
}
