@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Wraps a completion that has no context of its own: the result is handed on unchanged. */
internal class CompletionContinuation(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
