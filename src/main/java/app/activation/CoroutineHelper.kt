/*
 * Starts coroutine work and adapts continuations, with each helper also exposed as a static member
 * on CoroutineHelper so Java callers can reach it. launchWithContext runs a
 * CallStateTransferReason block in GlobalScope. callWithCompletion and createCoroutine wrap the
 * caller's continuation, picking the wrapper by whether its context is EmptyCoroutineContext. The
 * top-level sharedState and CoroutineHelper.sharedState are two separate fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activation

import android.content.Context
import app.diag.CallStateTransferReason
import app.diag.MatchType
import app.diag.MomentSource
import app.intrinsics.CompletionContextContinuation
import app.intrinsics.CompletionContinuation
import app.intrinsics.CreateCoroutineNoContext
import app.intrinsics.CreateCoroutineWithContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

var lastSubmitTime: Long = 0

/**
 * Setting this does not change CoroutineHelper.sharedState, and setting that one does not change
 * this.
 */
var sharedState: FeatureSubmitState? = null

/**
 * If the continuation is a ContinuationImpl with a non-null intercepted(), that
 * interceptor-wrapped form is returned. Any other continuation comes back unchanged.
 */
fun unwrapContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
    var result = continuation
    val impl = result as? ContinuationImpl
    if (impl != null) {
        val intercepted = impl.intercepted()
        if (intercepted != null) {
            result = intercepted
        }
    }
    return result
}

// 在全局作用域中异步执行
fun launchWithContext(
    context: Context,
    label: String,
    matchType: MatchType,
    primaryText: String? = null,
    secondaryText: String? = null,
    momentSource: MomentSource? = null,
): Job {
    // The job outlives any screen that started it; callers may watch it to block repeat taps.
    return GlobalScope.launch(block = CallStateTransferReason(context, matchType, momentSource, label, primaryText, secondaryText))
}

/**
 * Wraps the continuation in a completion object and hands it to block, then returns whatever block
 * returns without looking at it.
 */
fun callWithCompletion(
    receiver: Any?,
    continuation: Continuation<Any?>,
    block: (Any?, Continuation<Any?>) -> Any?
): Any? {
    val context = continuation.context
    // This is an identity check against the singleton empty context. Any other context, even one
    // with no elements, takes the context-carrying wrapper.
    val wrapped = if (context === EmptyCoroutineContext) {
        CompletionContinuation(continuation)
    } else {
        CompletionContextContinuation(continuation, context)
    }
    return block(receiver, wrapped)
}

/**
 * Jobs are joined one after another in list order, so the call returns only once every job has
 * completed. An empty list returns at once.
 */
suspend fun joinAll(jobs: List<Job>) {
    for (job in jobs) {
        job.join()
    }
}

/**
 * A block that is itself a BaseContinuationImpl builds a fresh instance through create, bound to
 * receiver and continuation. Any other block is wrapped in one of two holders, chosen by whether
 * the context is empty.
 */
fun createCoroutine(
    receiver: Any?,
    continuation: Continuation<Any?>,
    block: (Any?, Continuation<Any?>) -> Any?
): Continuation<Any?> {
    val created: Continuation<Any?> = if (block is BaseContinuationImpl) {
        block.create(receiver, continuation) as Continuation<Any?>
    } else {
        val context = continuation.context
        if (context === EmptyCoroutineContext) {
            CreateCoroutineNoContext(receiver, continuation, block)
        } else {
            CreateCoroutineWithContext(continuation, context, block, receiver)
        }
    }
    return created
}

/**
 * The helpers above as members, for the callers that reach them through CoroutineHelper, and the
 * state the tracking initializer shares.
 */
object CoroutineHelper {
    /**
     * JvmField exposes this to Java as a plain static field, with no getter or setter.
     */
    @JvmField
    var sharedState: FeatureSubmitState? = null

    /** Opens the user's page from where the tap came from (matchType), in the global scope. */
    @JvmStatic
    @JvmOverloads
    fun launchWithContext(
        context: Context,
        uid: String,
        matchType: MatchType,
        primaryText: String? = null,
        secondaryText: String? = null,
        source: MomentSource? = null,
    ): Job = app.activation.launchWithContext(context, uid, matchType, primaryText, secondaryText, source)

    /** The same as launchWithContext, for the callers that open a profile from a list page. */
    @JvmStatic
    @JvmOverloads
    fun openProfile(
        context: Context,
        uid: String,
        matchType: MatchType,
        primaryText: String? = null,
        secondaryText: String? = null,
        source: MomentSource? = null,
    ): Job = app.activation.launchWithContext(context, uid, matchType, primaryText, secondaryText, source)

    @JvmStatic
    fun unwrapContinuation(continuation: Continuation<Any?>): Continuation<Any?> =
        app.activation.unwrapContinuation(continuation)

    /**
     * This is an alias of unwrapContinuation and has the same behaviour.
     */
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> =
        app.activation.unwrapContinuation(continuation)

    @JvmStatic
    fun callWithCompletion(
        receiver: Any?,
        continuation: Continuation<Any?>,
        block: (Any?, Continuation<Any?>) -> Any?
    ): Any? = app.activation.callWithCompletion(receiver, continuation, block)

    /** Resumes the waiting request with the error. */
    @JvmStatic
    fun <T> reportError(error: Throwable, continuation: Continuation<T>) {
        // The suspended caller resumes by throwing error at its suspension point. The coroutine
        // contract allows a continuation to be resumed only once.
        continuation.resumeWith(Result.failure(error))
    }
}
