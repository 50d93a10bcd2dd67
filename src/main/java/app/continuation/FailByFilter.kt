package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with [error], so the suspended caller throws it. */
fun <T> failByFilter(error: Throwable, continuation: Continuation<T>) {
    continuation.resumeWithException(error)
}
