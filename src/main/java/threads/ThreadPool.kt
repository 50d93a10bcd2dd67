package threads

/** Log tag of the app's pool threads, and the names of the threads that ran a pool task. */
object ThreadPool {
    const val TAG = "ThreadPool"

    @JvmField
    val threadNames: MutableSet<String> = HashSet()
}
