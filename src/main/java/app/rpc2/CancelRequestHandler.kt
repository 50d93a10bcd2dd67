/*
 * Drops this request from DispatchRegistry.pendingCalls and cancels its job; the passed Throwable
 * is not used.
 */
package app.rpc2

import app.callbacks.DispatchRegistry
import kotlinx.coroutines.Job

class CancelRequestHandler(private val requestId: Long, private val job: Job): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        DispatchRegistry.pendingCalls.remove(requestId)
        job.cancel()
    }

}
