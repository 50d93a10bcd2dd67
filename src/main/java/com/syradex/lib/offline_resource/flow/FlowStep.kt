package com.syradex.lib.offline_resource.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** What a ResourceFlow.Step does: its work, ending with the flow's next() or fail(). */
interface FlowStep {
    suspend fun execute()
}

/** Runs the flow's next step (ResourceFlow.runSteps); after the last one the listener's onDone. */
suspend fun ResourceFlow.next(): Unit = suspendCoroutineUninterceptedOrReturn { runSteps(it) }

/** Ends the flow with the error (ResourceFlow.reportError): logged, then the listener's onError. */
suspend fun ResourceFlow.fail(error: Exception): Unit = suspendCoroutineUninterceptedOrReturn { reportError(error, it) }
