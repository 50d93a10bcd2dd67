package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The coroutine dispatchers, under the names the callers read them by. */
object DispatcherProvider {
    /** The main thread. */
    @JvmField
    val main: MainCoroutineDispatcher = Dispatchers.Main

    /** The main thread, as a context to switch to. */
    @JvmField
    val mainContext: CoroutineContext = Dispatchers.Main

    /** The pool for blocking input and output. */
    @JvmField
    val IO: CoroutineContext = Dispatchers.IO

    /** The pool for computation. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    fun io(): CoroutineDispatcher = Dispatchers.IO
}
