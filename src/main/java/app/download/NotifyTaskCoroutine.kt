/*
 * Resolves a task's TaskInfo from its live task object, falling back to the database record, then
 * calls onTask on the main dispatcher, passing null if neither source knows the id.
 */
package app.download

import com.syradex.lib.downloader.publish.TaskInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyTask(
    taskId: String,
    onTask: (TaskInfo?) -> Unit,
) {
    val taskInfo =
        DownloadRegistry.taskHandles[taskId]?.getTaskInfo()
            ?: DownloadRegistry.database.taskDao()
                .getTask(taskId)
                ?.let { TaskInfo.fromRecord(it) }
    withContext(Dispatchers.Main) {
        onTask(taskInfo)
    }
}
