package com.syradex.lib.downloader.publish

import app.download4.DownloadRecord

/**
 * What the download list shows of one task (DownloadRegistry's live lists, the task listeners):
 * its id (the record's url, the key of the registry's handles), its state in [checksum] (PENDING,
 * START, RETRY, WAIT_NETWORK, PAUSE, ERROR, SUCCESS, as the record's etag holds it), the time
 * it last started or finished, its size, the bytes done, the speed text and the last error.
 * Two infos are equal when they are of the same task, so an update replaces the entry it follows.
 */
class TaskInfo(
    val taskId: String,
    var checksum: String,
    var timestamp: Long,
    var totalBytes: Long,
    var errorInfo: String?,
) {
    var completedSize: Long = 0L

    /** The speed text SpeedMonitor writes while the task runs. */
    var status: String? = null

    override fun equals(other: Any?): Boolean = other is TaskInfo && other.taskId == taskId

    override fun hashCode(): Int = taskId.hashCode()

    companion object {
        /** The info of a stored record; completedSize is filled by the task's handle. */
        fun fromRecord(record: DownloadRecord): TaskInfo =
            TaskInfo(record.url.orEmpty(), record.etag.orEmpty(), record.endOffset, record.totalBytes, record.errorMessage)
    }
}
