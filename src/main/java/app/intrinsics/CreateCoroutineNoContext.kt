@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * A coroutine, not yet started, that runs [block] on [receiver] and completes [completion] with
 * its result; for a completion with no context of its own.
 */
internal class CreateCoroutineNoContext(
    private val receiver: Any?,
    completion: Continuation<Any?>,
    private val block: (Any?, Continuation<Any?>) -> Any?,
) : RestrictedContinuationImpl(completion) {
    /** 0 before the block runs, 1 while it is suspended, 2 once it has completed. */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            block(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
