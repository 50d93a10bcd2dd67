package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

object ContinuationHelper {
    /** Resumes [continuation] with [error], so the suspended caller throws it. */
    @JvmStatic
    fun <T> resumeWithFailure(error: Throwable, continuation: Continuation<T>) {
        continuation.resumeWithException(error)
    }
}
