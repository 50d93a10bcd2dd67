/*
 * Cancels a download by id and removes every trace of it. A task with a live handle flushes
 * itself. Otherwise its record, extras and segment rows are deleted in one transaction, optionally
 * with its file. After that, the entry record, list membership, handle and observable value are
 * cleared, and the callback runs on the main thread.
 */
package app.download

import androidx.lifecycle.MutableLiveData
import app.cache.DownloadRecords
import app.cache2.DownloadCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

suspend fun TaskCancelJob(
    taskId: String,
    deleteFiles: Boolean,
    onComplete: (Boolean) -> Unit
) {
    val downloadTask = DownloadRegistry.taskHandles[taskId]

    // A live handle does its own cleanup, so only deleteFiles is passed on to it.
    if (downloadTask != null) {
        downloadTask.flushAsync(deleteFiles)
    } else {

        val cleanup = {
            if (deleteFiles) {
                // The file location comes from the record row, so it is read before that row is
                // deleted.
                DownloadRegistry.database.recordDao().find(taskId)?.let {
                    val f = File(it.directory, it.fileName)
                    if (f.exists()) f.delete()
                }
            }
            DownloadRegistry.database.recordDao().delete(taskId)
            DownloadRegistry.database.extrasDao().delete(taskId)
            DownloadRegistry.database.segmentDao().delete(taskId)
        }

        val database = DownloadRegistry.database
        database.beginTransaction()
        try {
            cleanup()
            database.setTransactionSuccessful()
        } finally {
            // This runs even when cleanup throws, and without setTransactionSuccessful the deletes
            // are rolled back.
            database.endTransaction()
        }
        DownloadCache.remove(taskId)
    }

    if (DownloadRecords.database == null) {
        // This is checked after the cleanup above, so the throw happens with those deletions
        // already done.
        throw IllegalStateException(decodeEmbedded("tpiewi gepp mrmx qixlsh jmvwx"))
    }
    DownloadRecords.entries.remove(taskId)
    try {
        DownloadRecords.database!!.entryDao().delete(taskId)
    } catch (e: Exception) {
        // A failed entry delete is only logged, so the lists and handles below are still cleared.
        Logger.error(decodeEmbedded("hipixi qixehexe f} xewoOi} ivvsv0 ") + e, null)
    }

    synchronized(DownloadRegistry.lock) {
        DownloadRegistry.activeTasks.find { it.taskId == taskId }?.let {
            DownloadRegistry.activeTasks.remove(it)
            DownloadRegistry.instance.refreshActiveLiveData()
            // Only an active task holds a slot, so concurrency is adjusted only here.
            DownloadRegistry.adjustConcurrency()
        }

        DownloadRegistry.completedTasks.find { it.taskId == taskId }?.let {
            DownloadRegistry.completedTasks.remove(it)
            DownloadRegistry.instance.refreshCompletedLiveData()
        }
    }

    DownloadRegistry.taskHandles.remove(taskId)
    @Suppress("UNCHECKED_CAST")
    (DownloadRegistry.getHandleMap()[taskId] as MutableLiveData<Any?>?)?.setValue(null)

    withContext(Dispatchers.Main) {
        onComplete(true)
    }
}

// Reverses the rotation applied to embedded strings over the printable ASCII range.
private fun decodeEmbedded(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Codes 33 to 127 move down by 4 and wrap within 94 values. For example, 35 gives -2,
            // which wraps to 92, so the result is 125.
            var shifted = (code - 37) % 94
            if (shifted < 0) shifted += 94
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
