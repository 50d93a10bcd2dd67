package coroutine

import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the main thread's message queue next goes idle. */
suspend fun awaitIdle() = suspendCancellableCoroutine<Unit> { continuation ->
    Looper.getMainLooper().queue.addIdleHandler {
        if (continuation.isActive) continuation.resume(Unit)
        false
    }
}
