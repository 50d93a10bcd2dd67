package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineContexts {
    /** Work off the main thread: the IO pool. */
    @JvmField
    val worker: CoroutineDispatcher = Dispatchers.IO
}
