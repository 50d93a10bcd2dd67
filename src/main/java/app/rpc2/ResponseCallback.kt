/*
 * Hands an RPC result to a suspended caller. onResult removes the request from
 * DispatchRegistry.pendingCalls and then resumes the continuation, but only while it is still
 * active. ReportFailure is the onCancellation handler given to resume, and it logs the cause under
 * the client's label.
 */
package app.rpc2

import app.callbacks.DispatchRegistry
import app.callbacks.ResultCallback
import app.filter.AppLogger
import app.net3.HttpResponse
import kotlinx.coroutines.CancellableContinuation

class ResponseCallback(private val requestId: Long, private val continuation: CancellableContinuation<HttpResponse>, private val client: RpcClient): ResultCallback {

    override fun onResult(result: HttpResponse) {
        DispatchRegistry.pendingCalls.remove(requestId)
        // A continuation that is already cancelled or completed is not resumed, but the pending
        // entry above is still removed.
        if (continuation.isActive) {
            continuation.resume(result, ReportFailure(client))
        }
    }

}

class ReportFailure(private val client: RpcClient) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Builds the 38-character log message with the same shift used in RpcClient.label; codes
        // outside 33..127 are copied unchanged.
        val chars = CharArray(38)
        for (i in 0 until 38) {
            var charAt = "viuyiwxF}TivwmwxirxGsrrigxmsr viwyqi %"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var wrapped = charAt % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                charAt = wrapped + 33
            }
            chars[i] = charAt.toChar()
        }
        AppLogger.errorWithCause(client.label, String(chars), it)
    }

}
