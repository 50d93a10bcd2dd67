/*
 * Runs an optional action and then reports completion by posting the GuardedTask onDone through
 * the TaskHandler. The action runs on the given looper or on the LooperDispatcher main handler.
 * With no action, onDone runs directly on the calling thread.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper

internal class CallbackTask(
    private val looper: Looper,
    private val handler: TaskHandler,
    private val onDone: GuardedTask
) : Runnable {
    private val action: Runnable? = null
    private val forcePost: Boolean = false

    override fun run() {
        if (action != null) {
            if (!forcePost) {
                val mainLooper = LooperDispatcher.mainHandler?.looper
                // A separate Handler is used only when the target looper is not the main one;
                // otherwise control falls through to the main-handler post below.
                if (looper != mainLooper) {
                    Handler(looper).post {
                        action.run()
                        handler.post(onDone)
                    }
                    return
                }
            }
            LooperDispatcher.mainHandler?.post {
                action.run()
                handler.post(onDone)
            }
        } else {
            onDone.run()
        }
    }
}
