/*
 * Restarts offline resource syncing. It marks OfflineHolder as not initialized, retries idle
 * downloads up to the free connection count and cancels others, then launches a sync task for each
 * configured project with a non-empty value-cache entry. The cache is cleared only after all
 * launches.
 */
package app.offline2

import app.archive.Log2
import app.cache.DownloadConfig
import app.download.DownloadRegistry
import app.download.model.TaskManager
import app.url.UrlNormalizer
import app.garvefen.sync.ProjectSyncLauncher
import app.garvefen.sync.ResourceSyncTask
import app.resource2.ResourceStore
import app.util4.AppUtils

// 启动离线资源同步
internal fun resourceSync() {
    Log2.w("a763cac", "2d92885de86")
    OfflineHolder.initialized = false
    TaskManager.ensureInitialized()
    // 按字符位移还原日志文本
    val chars = CharArray(23)
    // Each char code from 33 to 127 moves back 4 within a 94-char cycle, and other codes are kept.
    // For example, 'A' (65) gives 28 + 33 = 61, which is '=', and '!' wraps to 123.
    for (i in 0 until 23) {
        var code = "Hs{rpsehQerkiv wxevxEpp"[i].code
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
    val reached = DownloadRegistry.countActive()
    // With max 3 and 1 active, 2 tasks are retried. If free is zero or negative, none are. Tasks
    // not retried are cancelled unless their checksum is START or PENDING.
    var free = DownloadConfig.maxConnections - reached
    synchronized(DownloadRegistry.lock) {
        DownloadRegistry.activeTasks.forEach { task ->
            if (free > 0 && !DownloadRegistry.isActiveState(task.checksum)) {
                DownloadRegistry.taskHandles[task.taskId]?.retry()
                free--
            } else if (task.checksum != "START" && task.checksum != "PENDING") {
                DownloadRegistry.taskHandles[task.taskId]?.cancel()
            }
        }
    }

    val projects = ResourceStore.instance.getResourceConfig()?.projects
    val config = projects?.filter {
        OfflineHolder.valueCache[it.id]?.isNotEmpty() == true
    }
    config?.forEach { project ->
        val customId = project.extend?.web?.let { UrlNormalizer.normalize(it) }
            ?.let { OfflineHolder.resourceManager.getProjectsByWeb().get(it) }
            ?: project.extend?.customId?.let { OfflineHolder.resourceManager.getProjectsByWeb().get(it) }
        ProjectSyncLauncher.launch(ResourceSyncTask(project, false, customId != null))
    }
    OfflineHolder.valueCache.clear()
}
