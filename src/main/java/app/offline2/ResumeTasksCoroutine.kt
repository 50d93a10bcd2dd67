/*
 * Pauses every download whose state is not PAUSE, ERROR or SUCCESS, bracketed by the callback's
 * onStart and onEnd, and marks OfflineHolder as initialized. onEnd is skipped if any step throws.
 */
package app.offline2

import app.archive.Log2
import app.download.DownloadRegistry
import app.download.model.TaskManager
import app.util4.AppUtils
import offlinesync.callback.StartCallback

// 暂停所有未结束的下载任务
internal fun resumeTasks(callback: StartCallback?) {
    Log2.w("a763cac", "b13660108")
    callback?.onStart()
    OfflineHolder.initialized = true
    TaskManager.ensureInitialized()
    // 按字符位移还原日志文本
    val chars = CharArray(23)
    // Same 4-position character shift as in resourceSync.
    for (i in 0 until 23) {
        var code = "Hs{rpsehQerkiv teywiEpp"[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    AppUtils.logInfo(String(chars))
    // Handles are collected under the lock, and tasks without a handle are dropped. The handles
    // are paused after the lock is released, in reverse list order.
    synchronized(DownloadRegistry.lock) {
        DownloadRegistry.activeTasks
            .filter { task ->
                task.checksum != "PAUSE" && task.checksum != "ERROR" && task.checksum != "SUCCESS"
            }
            .mapNotNull { task ->
                DownloadRegistry.taskHandles[task.taskId]
            }
    }.asReversed().forEach { task ->
        task.pause()
    }

    callback?.onEnd()
}
