package executor

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

/** The executors the capture code hands its callbacks and listeners to, over CameraX's own. */
object CameraExecutors {
    /** Callbacks run on the main thread. */
    @JvmStatic
    fun callbackExecutor(): Executor = CameraXExecutors.mainThreadExecutor()

    /** Listeners run on the thread that completes the future. */
    @JvmStatic
    fun listenerExecutor(): Executor = CameraXExecutors.directExecutor()
}
