package helpers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for background work (Dispatchers.Default). */
object DispatcherHelper {
    @JvmStatic
    fun background(): CoroutineDispatcher = Dispatchers.Default
}
