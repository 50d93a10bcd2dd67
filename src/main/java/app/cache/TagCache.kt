package app.cache

/**
 * The work queued for one view, kept as the view's tag (PreviewHolder): tasks are offered, then
 * run in order on the caller's thread by [executeTasks]; [clear] drops those not yet run when the
 * view is reset.
 */
class TagCache {
    private val tasks = ArrayList<() -> Unit>()

    fun offerTask(task: () -> Unit) {
        synchronized(tasks) { tasks.add(task) }
    }

    fun executeTasks() {
        val pending = synchronized(tasks) { ArrayList(tasks).also { tasks.clear() } }
        pending.forEach { it() }
    }

    fun clear() {
        synchronized(tasks) { tasks.clear() }
    }
}
