package app.scheduler

import app.fetch.LatencyTracker
import app.fetch.PayloadSizeGuard
import app.fetch.TimedRequestExecutor
import app.net3.HttpResponse
import app.net3.Interceptor2
import app.rpc2.InterceptorChain
import app.rpc2.RpcClient
import com.syradex.lite.vibe.app.DatingApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one queued request (RequestDispatcher's worker launches one per request): down the
 * interceptor chain (body size, timing, statistics, then the transport under its deadline), and
 * hands the answer to the request's callback. [dispatcher] is the queue it came from; the
 * continuation argument is the launcher's form and is not used.
 */
class SendLoop(
    private val dispatcher: RequestDispatcher,
    private val request: QueuedRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chain = InterceptorChain(request.sequence, interceptors, 0, request.payload)
        val response = chain.proceed(request.payload) as HttpResponse
        request.onComplete(response)
    }

    companion object {
        private val interceptors: List<Interceptor2> by lazy {
            listOf(PayloadSizeGuard(), LatencyTracker(), TimedRequestExecutor(DatingApplication.instance), RpcClient())
        }
    }
}
