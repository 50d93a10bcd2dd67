package threads

import gartatia.lifecycle.CallManager

/**
 * Log tag of the app's pool threads, and the names of the pool threads that finished: the same
 * list the pool's thread factory takes the next threads' names from.
 */
object ThreadPool {
    const val TAG = "ThreadPool"

    @JvmField
    val threadNames: MutableList<String> = CallManager.threadNames
}
