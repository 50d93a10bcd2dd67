@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A coroutine, not yet started, that runs [block] on [receiver] in [context] and completes
 * [completion] with its result.
 */
internal class CreateCoroutineWithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?,
) : ContinuationImpl(completion, context) {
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
