package app.util.sort

import app.scheduler.IdGenerator
import app.scheduler.QueuedRequest
import app.scheduler.RequestDispatcher
import app.callbacks.DispatchRegistry
import app.callbacks.MessageHandler
import app.notify3.NotifyDispatcher
import app.net3.CacheMode
import app.net3.CallOptions
import app.net3.RequestBody
import app.net3.HttpResponse
import app.net3.PayloadFormat
import app.net3.RequestHeader
import app.net3.RpcRequest
import net.SyncBackend
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.PriorityBlockingQueue

class RequestScheduler : SyncBackend {
    /**
     * The comparator orders by ascending priority, so the lowest priority value is taken first.
     * The queue is unbounded, so put never blocks.
     */
    val queue = PriorityBlockingQueue<QueuedRequest>(5, Comparator(PriorityComparator))
    val dispatcher = RequestDispatcher(queue)

    override fun clearAll() {
        DispatchRegistry.transport = NotifyDispatcher
    }

    /**
     * Each call registers another MessageHandler and replaces the pending list instead of
     * appending to it.
     */
    override fun insertAll(requests: ArrayList<QueuedRequest>) {
        DispatchRegistry.getService().addListener(MessageHandler())
        dispatcher.pending.apply {
            clear()
            addAll(requests)
        }
        dispatcher.worker.start()
    }

    override suspend fun sendBatch(
        sequence: Long,
        clientId: Long,
        appId: String?,
        appVersion: String?,
        locale: CacheMode,
        packageName: String?,
        region: RequestHeader,
        tier: RequestBody,
        data: ByteArray?,
        sessionId: PayloadFormat,
        callOptions: CallOptions

    ) = suspendCancellableCoroutine<HttpResponse> { cont ->
        val request = RpcRequest(appId, appVersion, locale, packageName, region, tier, data, sessionId, clientId)
        val item = QueuedRequest(sequence, callOptions, request, ResultCallback(cont))
        queue.put(item)
        // A cancelled call is removed only while it is still waiting. The per-call ResultCallback
        // keeps equality from matching any other item.
        cont.invokeOnCancellation { queue.remove(item) }
    }

    // Current time in milliseconds, bumped past the last value handed out so results stay strictly increasing.
    override fun nextSequence(): Long = synchronized(IdGenerator.lock) {
        var now = System.currentTimeMillis()
        val last = IdGenerator.lastTimestamp
        if (now > last) {
            IdGenerator.lastTimestamp = now
        } else {
            // If the clock has not moved past the last value, for example both are 1000, this
            // returns 1001.
            now = 1L + last
            IdGenerator.lastTimestamp = now
        }
        now
    }

    /**
     * Requests with equal priority come out in no guaranteed order.
     */
    object PriorityComparator : (QueuedRequest, QueuedRequest) -> Int {
        override fun invoke(p1: QueuedRequest, p2: QueuedRequest) = p1.priority.compareTo(p2.priority)
    }

    class ResultCallback(val cont: CancellableContinuation<HttpResponse>) : Function1<HttpResponse, Unit> {
        override fun invoke(p1: HttpResponse) {
            // The isActive check skips a late result. ErrorLogger runs if cancellation happens
            // between the check and the resume.
            if (cont.isActive) cont.resume(p1, ErrorLogger)
        }
    }
}
