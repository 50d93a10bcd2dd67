@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Wraps a completion that runs in [context]: the result is handed on unchanged. */
internal class CompletionContextContinuation(completion: Continuation<Any?>, context: CoroutineContext) : ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
