/*
 * Restores download records in six queried states from the database into DownloadRegistry. Each
 * record becomes a task object registered in taskHandles, and its TaskInfo is collected. The batch
 * is then appended to activeTasks, concurrency is rebalanced, the active list is republished and
 * ready is opened. A single failing record aborts the whole load.
 */
package app.download

import app.download3.DownloadRecordTask
import app.download3.LazyListHolder
import app.error.FileDownloadException
import app.strings.ReviewConfig
import app.util4.AppUtils
import com.syradex.lib.downloader.publish.TaskInfo

internal suspend fun loadTasks() {
    // records may be null; then nothing after the log runs, and ready is never opened.
    val records = DownloadRegistry.database.taskDao()
        .getTasksByStates(
            ReviewConfig.decodeString("WXEVX"),
            ReviewConfig.decodeString("TEYWI"),
            ReviewConfig.decodeString("TIRHMRK"),
            ReviewConfig.decodeString("IVVSV"),
            ReviewConfig.decodeString("VIXV]"),
            ReviewConfig.decodeString("[EMXcRIX[SVO"),
        )
    AppUtils.logInfo(ReviewConfig.decodeString("psehHs{rpsehXewoJvsqHf psehGsyrx A ") + (records?.size))
    records?.let {
        val collected = ArrayList<TaskInfo>(it.size)
        it.forEach { entity ->
            collected.add(
                runCatching {
                    // Records stored in an active state get their etag overwritten before the task
                    // object is built from them.
                    if (DownloadRegistry.isActiveState(entity.etag)) {
                        entity.etag = ReviewConfig.decodeString("TIRHMRK")
                    }
                    // Torrent records become DownloadRecordTask and are also added to
                    // LazyListHolder.lazyList; all other records become DownloadTask2.
                    val handle: DownloadTask = if (entity.contentType == "application/x-bittorrent") {
                        DownloadRecordTask(
                            entity,
                            DownloadRegistry.listener,
                            DownloadRegistry.database
                        ).also { download ->
                            LazyListHolder.lazyList.value.add(download)
                        }
                    } else {
                        DownloadTask2(
                            entity,
                            DownloadRegistry.listener,
                            DownloadRegistry.database
                        ).also { download ->
                            if (entity.etag == "SUCCESS") {
                                // A finished download counts as complete, so completedSize equals
                                // totalBytes.
                                download.info.completedSize = entity.totalBytes
                            } else {
                                // Otherwise progress is the sum of downloaded over the record's
                                // segments: segments of 100 and 250 give 350, and no segments or a
                                // null list give 0.
                                var total = 0L
                                DownloadRegistry.database.segmentDao()
                                    .getSegments(entity.id)
                                    ?.forEach { segment ->
                                        total += segment.downloaded
                                    }
                                download.info.completedSize = total
                            }
                        }
                    }
                    // Keyed by entity.id, replacing any task object already stored under that id.
                    DownloadRegistry.taskHandles.put(entity.id, handle)
                    handle.getTaskInfo()
                }.getOrElse { throwable ->
                    throw FileDownloadException(entity.request?.url, throwable)
                }
            )
        }
        // Appended only after every record has been built; adjustConcurrency takes lock itself, so
        // it is called outside this block.
        synchronized(DownloadRegistry.lock) {
            DownloadRegistry.activeTasks.addAll(collected)
        }
        DownloadRegistry.adjustConcurrency()
        DownloadRegistry.refreshActiveLiveData()
        // Opened last, after the active list has been republished.
        DownloadRegistry.ready.open()
    }
}
