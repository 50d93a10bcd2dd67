package app.flow

import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A push channel of one kind of server message: PushDispatcher offers each pushed message P to
 * every hub; a hub that takes it (transformIn gives its part IN) hands the UI value OUT (transformOut)
 * to its observers, once per push offset (cache).
 *
 * @param replay how many latest values a new observer gets at once.
 */
open class EventHub<P, IN, OUT>(
    replay: Int,
    private val transformer: Function1<P, IN?>,
    private val mapper: Function1<IN, OUT>,
) {
    /** Push offsets already delivered, so a repeated push reaches the observers once. */
    val cache: Lazy<LruCache<Long, Boolean>> = lazy { LruCache<Long, Boolean>(CACHE_SIZE) }

    private val events = MutableSharedFlow<Pair<OUT, Boolean>>(replay = replay, extraBufferCapacity = BUFFER)

    /** This hub's part of a pushed message, or null when the message is not of its kind or lacks it. */
    @Suppress("UNCHECKED_CAST")
    fun transformIn(message: Any?): Any? = try {
        transformer.invoke(message as P)
    } catch (e: ClassCastException) {
        null
    }

    /** The value the observers get for a part that transformIn gave. */
    @Suppress("UNCHECKED_CAST")
    fun transformOut(value: Any?): Any? = mapper.invoke(value as IN)

    /**
     * Hands value to the observers; cached marks a value that was kept and is delivered again.
     * The session and message names of the push go to no observer.
     */
    @Suppress("UNCHECKED_CAST")
    fun emitEvent(value: Any?, sessionId: Long?, name: String?, cached: Boolean) {
        events.tryEmit(Pair(value as OUT, cached))
    }

    /** Calls block with each value (and whether it was a kept one) while scope lives. */
    fun observe(scope: CoroutineScope, block: (OUT, Boolean) -> Unit): Job =
        scope.launch { events.collect { (value, cached) -> block(value, cached) } }

    private companion object {
        const val CACHE_SIZE = 200
        const val BUFFER = 64
    }
}
