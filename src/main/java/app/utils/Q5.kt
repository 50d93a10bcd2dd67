package app.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The shared dispatchers, under the names the callers use. */
object Q5 {
    /** The IO pool: file, logcat and download work. */
    @JvmField
    val fg: CoroutineDispatcher = Dispatchers.IO

    /** The IO pool, where the RPC results are read. */
    @JvmField
    val aK_4: CoroutineDispatcher = Dispatchers.IO

    /** The default pool of computation threads. */
    @JvmField
    val u: CoroutineDispatcher = Dispatchers.Default
}
