package app.download6

import kotlinx.coroutines.CoroutineScope

/**
 * The run of one queued TaskQueue task: loads its resource (from the cache or by download) and
 * then frees its slot, which lets TaskQueue start the next pending task.
 */
internal class FetchJob(private val key: String, private val task: FetchKey) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            TaskQueue.loadResource(key)
        } finally {
            // poll() recorded the task under its name, "" for none.
            TaskQueue.release(task.name ?: "")
        }
    }
}
