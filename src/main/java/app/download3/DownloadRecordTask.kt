/*
 * Wraps one DownloadRecord as a BaseDownloadTask. pause, cancel and retry each pass a fixed string
 * through the private decode to produce a status. setStatus writes that status into both the
 * record and a TaskInfo built from the record at construction, then saves the record and notifies
 * the listener inside a UI-scope coroutine. flushAsync persists the record and can open the
 * finished file.
 */
package app.download3

import app.context.getContext
import app.download.DownloadScopes
import app.download.TaskStateListener
import app.download4.DownloadRecord
import app.files.openFile
import com.syradex.lib.downloader.db.DownloadDatabase
import com.syradex.lib.downloader.publish.TaskInfo
import kotlinx.coroutines.launch
import java.io.File

class DownloadRecordTask(
    val record: DownloadRecord,
    d: TaskStateListener,
    database: DownloadDatabase
) : BaseDownloadTask(d, database) {
    /**
     * Built once from the record, and kept in step only by setStatus, which copies the status and
     * the cleared error into it by hand.
     */
    private val taskInfo: TaskInfo = TaskInfo.fromRecord(record)
    /**
     * setStatus overwrites etag with each new status, so the tag always reflects the latest
     * status.
     */
    override val tag: String
        get() = record.etag
    override fun pause() {
        setStatus(decode("TEYWI"))
    }
    override fun cancel() {
        setStatus(decode("TIRHMRK"))
    }
    override fun retry() {
        setStatus(decode("WXEVX"))
    }
    override fun getTaskInfo(): TaskInfo {
        return taskInfo
    }
    fun setStatus(status: String) {
        DownloadScopes.uiScope.value.launch {
            // Only these two statuses stamp endOffset with the current wall-clock millis; every
            // other status leaves it unchanged.
            if ("START" == status || "SUCCESS" == status) {
                record.endOffset = System.currentTimeMillis()
            }
            record.errorMessage = null
            val adapter: DownloadRecord = record
            // Every status change resets state to 0 and clears both error fields, whatever the
            // previous state was.
            adapter.state = 0
            record.etag = status
            taskInfo.errorInfo = null
            val info: TaskInfo = taskInfo
            info.checksum = status

            // saveTask runs before onTaskUpdated within the same launched coroutine, so listeners
            // are told only after the save call returns.
            saveTask(record)
            listener.onTaskUpdated(taskInfo)
        }
    }

    override suspend fun flushAsync(z: Boolean) {
        // Removes the config row keyed by the record's url before saving the record itself.
        database.configDao().deleteById(record.url)
        database.taskDao().save(record)
        // With z true, the file at directory/fileName is opened only if it already exists on disk.
        if (z) {
            val file = File(record.directory, record.fileName)
            if (file.exists()) {
                openFile(getContext(), file)
            }
        }
    }

    // Shifts each printable ASCII character back within the 33..126 range.
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Example: code 33 gives (33-37)%94 = -4, which becomes 90 after adding 94, then
                // 123.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
