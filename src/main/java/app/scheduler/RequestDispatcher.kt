package app.scheduler

import androidx.appcompat.widget.OL
import java.util.concurrent.PriorityBlockingQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Sends the queued requests: [worker] takes them from [queue] one by one, in the queue's order,
 * and launches each send in this scope, off the main thread.
 */
class RequestDispatcher(@JvmField val queue: PriorityBlockingQueue<QueuedRequest>) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /** The requests handed over by the last insert. */
    @JvmField
    val pending = ArrayList<QueuedRequest>()

    @JvmField
    val worker = Thread(OL(this, 7))
}
