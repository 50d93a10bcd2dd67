package app.ext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A coroutine block over a compiled coroutine body (a SuspendLambda class built with a null
 * continuation): its invoke(scope, continuation) makes the working copy that runs on this
 * coroutine's continuation, and the block suspends or returns as the body does.
 */
fun <T> compiledBlock(body: Function2<CoroutineScope, Continuation<T>, Any?>): suspend CoroutineScope.() -> T = {
    suspendCoroutineUninterceptedOrReturn { body.invoke(this, it) }
}
