package utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher pool for blocking work. */
object DispatcherPool {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}
