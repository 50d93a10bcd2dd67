/*
 * Holds shared message state: a blocking queue of incoming messages, plus lazily built database
 * access and a dispatcher that runs one coroutine at a time. The first read of messageList starts
 * a never-ending IO coroutine that moves queued messages into a shared flow, and it also sets
 * loadingFlag. Until that first read, queued messages wait and nothing reaches eventFlow.
 */
package app.chat4

import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.NimMessageInfo
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object MessageRepository {
    val loadingFlag = AtomicBoolean(false)

    @JvmField
    val messageQueue = LinkedBlockingQueue<NimMessageInfo>()

    /** The uuids of the call messages already received (ChatMessageFilter drops a repeat). */
    val messages = ArrayList<String>()
    /**
     * The first read launches the pump and sets loadingFlag. It then blocks the calling thread
     * until the query for the current uid returns, and that result becomes the cached value.
     */
    val messageList by lazy {
        CoroutineScope(Dispatchers.IO).launch {
            // hands queued messages on to the shared flow
            while (true) {
                // take() parks an IO thread until a message arrives. With no collectors, the
                // shared flow drops each value at once; otherwise up to 50 extra items buffer
                // before emit suspends.
                eventFlow.emit(messageQueue.take())
            }
        }
        loadingFlag.set(true)
        runBlocking {
            database.queryStringsByKey(UserRepository.getUid())
        }
    }

    @Volatile
    private var initialized: Boolean = false

    // single-threaded view of the IO dispatcher
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField
    val sessionLazy = lazy {
        Dispatchers.IO.limitedParallelism(1)
    }

    @JvmField
    val databaseLazy = lazy { DatingDataBase.getInstance().mediaDao() }

    private val database by databaseLazy
    @JvmField
    val eventFlowLazy = lazy { MutableSharedFlow<Any>(extraBufferCapacity = 50) }
    private val eventFlow by eventFlowLazy
}
