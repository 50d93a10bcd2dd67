/*
 * Runs one offline resource sync for a project, first through a series of guard checks and then
 * through a five-step ResourceFlow pipeline. OfflineHolder.pendingRequests serves as the shared
 * set of project ids in flight. An id is added before the flow starts and removed in the flow
 * listener's onDone or onError. Outcomes go to OfflineHolder.settings as a quiet finish or as a
 * dispatched ExceptionNotifier, depending on offlineOnly. When no sync is left in flight,
 * handleDeletes starts either the remote delete list or a periodic cleanup.
 */
package app.garvefen.sync

import app.archive.Log2
import app.device.NetworkTypeHelper
import app.download.DownloadRegistry
import app.download.DownloadScopes
import app.download.model.DownloadResponse
import app.download.model.TaskManager
import app.download5.GarveFenUpdater
import app.download5.ProjectSaveFlow
import app.download5.ResourceCheckFlow
import app.download5.ResourceDownloader
import app.download5.ResourceFlowHolder
import app.offline.GarveFenHelper
import app.offline2.ExceptionNotifier
import app.offline2.OfflineHolder
import app.offline2.ProgressAction
import app.resource2.ResourceStore
import app.ui8.ViewTreeHelper
import com.syradex.lib.downloader.publish.TaskInfo
import com.syradex.lib.offline_resource.flow.ResourceFlow
import com.syradex.lib.offline_resource.model.Project
import com.syradex.lib.offline_resource.model.ResourceConfigKt.getUTime
import kotlinx.coroutines.launch
import offlinesync.callback.ProgressInfo

/**
 * forceFull skips the initialized shortcut and restarts downloads for duplicate requests;
 * offlineOnly turns reported failures into a plain finish.
 */
class ResourceSyncTask(
    val project: Project,
    val forceFull: Boolean,
    val offlineOnly: Boolean
) : SyncTask {

    override suspend fun execute() {
        // Without network the sync ends at once: offlineOnly callers get finish, others get an
        // error notification dispatched with true.
        if (!NetworkTypeHelper.isNetworkAvailable(OfflineHolder.context)) {
            if (offlineOnly) {
                OfflineHolder.settings.finish(project)
            } else {
                OfflineHolder.settings.dispatch(
                    project,
                    true,
                    ExceptionNotifier(
                        project,
                        IllegalStateException(decodeShifted("rs rix"))
                    )
                )
            }
            Log2.instance.w("939d4718", "8fe854c" + project.id)
            return
        }

        // After initialization, a non-forced sync only records the id in valueCache and stops
        // here.
        if (!forceFull && OfflineHolder.initialized) {
            val id = project.id
            if (id != null) {
                OfflineHolder.valueCache.put(id, id)
            }
            Log2.instance.w("939d4718", "03b992d88c4" + project.id)
            return
        }

        // Types 6 and 7 that are not sub-packages are skipped when tagIndex already holds a
        // non-empty entry for their customId; they are reported like the no-network case.
        if (project.type in 6..7) {
            val extend = project.extend
            if (extend != null && extend.isSubPackage == 0) {
                val tagName = project.extend?.customId
                val existingTag = OfflineHolder.tagIndex[tagName]
                if (existingTag != null && existingTag.isNotEmpty()) {
                    if (offlineOnly) {
                        OfflineHolder.settings.finish(project)
                    } else {
                        OfflineHolder.settings.dispatch(
                            project,
                            true,
                            ExceptionNotifier(
                                project,
                                IllegalStateException(decodeShifted("viwsyvgi mw ywmrk"))
                            )
                        )
                    }
                    Log2.instance.w("939d4718", "45e3864f999" + project.id)
                    return
                }
            }
        }

        val lock = OfflineHolder.pendingRequests
        // A null id maps to the empty string, so all projects without an id share one slot in the
        // set.
        if (lock.contains(project.id.orEmpty())) {
            // A forced request for a project already in flight does not start a second flow. It
            // looks up the download task for the diff URL, or the full URL when diffUrl is null or
            // empty, and may restart it.
            if (forceFull) {
                val diffUrl = project.diffUrl
                val url = if (diffUrl.isNullOrEmpty()) project.fullUrl.orEmpty() else project.diffUrl.orEmpty()
                val downloadBody = DownloadResponse(
                    url = url
                )
                val downloadTask = ViewTreeHelper.sInstance.createTaskId(downloadBody)

                val callback: (TaskInfo?) -> Unit = { taskInfo ->
                    Log2.instance.i("939d4718", "c209f1dc6a" + project.id + "a543f710" + downloadBody.url + "e5f0edfe78" + taskInfo?.checksum)
                    if (taskInfo != null && taskInfo.checksum != "SUCCESS" && taskInfo.checksum != "START") {
                        TaskManager.startTask(downloadTask, true)
                    }
                }
                // TaskManager is initialized here, before the callback that calls startTask is
                // handed to the IO coroutine.
                TaskManager.ensureInitialized()

                DownloadScopes.getIoScope().launch { DownloadRegistry.notifyTask(downloadTask, callback) }
            }
            Log2.instance.w("939d4718", "2a4141ffa" + project.id)
            return
        }

        val projectId = project.id.orEmpty()
        // The id is marked in flight before the flow starts, and both listener end paths remove it
        // again.
        lock.add(projectId)
        Log2.instance.i("939d4718", "a1f0919f" + getUTime(project) + "b97fa" + forceFull + "cd0bead8b" + offlineOnly)

        val flow = ResourceFlow(project)
        val downloader = ResourceDownloader(flow, offlineOnly)

        val steps = flow.steps
        // Steps run in the order added: downloader, ResourceFlowHolder, GarveFenUpdater,
        // ProjectSaveFlow, ResourceCheckFlow.
        steps.add(downloader)
        steps.add(ResourceFlowHolder(flow, forceFull))
        steps.add(GarveFenUpdater(flow))
        steps.add(ProjectSaveFlow(flow))
        steps.add(ResourceCheckFlow(flow))

        flow.listener = object : ResourceFlow.Listener {
            override fun onDone(project: Project) {
                // Reports END at full progress through this same listener, so a final
                // ProgressAction is dispatched before the finish.
                flow.listener?.onProgress(flow.project, ProgressInfo.END, 1.0f)
                OfflineHolder.resourceManager.release(project)
                // The id is removed before handleDeletes, so its emptiness check sees this sync as
                // finished.
                lock.remove(project.id.orEmpty())
                OfflineHolder.settings.finish(project)
                handleDeletes(this@ResourceSyncTask, lock)
            }

            override fun onError(project: Project, exception: Exception) {
                OfflineHolder.resourceManager.release(project)
                lock.remove(project.id.orEmpty())
                // Same split as the guards above: offlineOnly ends quietly, otherwise the flow's
                // own exception is dispatched.
                if (offlineOnly) {
                    OfflineHolder.settings.finish(project)
                } else {
                    OfflineHolder.settings.dispatch(
                        project,
                        true,
                        ExceptionNotifier(
                            project,
                            exception
                        )
                    )
                }
                handleDeletes(this@ResourceSyncTask, lock)
            }

            override fun onProgress(project: Project, info: ProgressInfo, progress: Float) {
                // Progress is dispatched with false, while the error reports use true.
                OfflineHolder.settings.dispatch(
                    project,
                    false,
                    ProgressAction(
                        project,
                        info,
                        progress
                    )
                )
            }
        }

        if (steps.isEmpty()) {
            Log2.instance.w(ResourceFlow.TAG, "1d0ce274")
        } else {
            // The listener is attached before runSteps, and stepIndex 0 starts at the first step,
            // the downloader.
            flow.stepIndex = 0
            flow.runSteps()
        }
    }

    companion object {
        fun handleDeletes(task: ResourceSyncTask, lock: List<String>) {
            // Acts only once no sync is in flight. A non-null deletes list launches a
            // ProjectDownloader and skips the age cleanup; otherwise cleanupOldEntries runs.
            if (lock.isEmpty()) {
                val resourceConfig = OfflineHolder.resourceManager.loadRemoteConfig()
                if (resourceConfig != null) {
                    val deletes = resourceConfig.deletes
                    if (deletes != null) {
                        val callback = CompletionCallback(task)
                        ProjectSyncLauncher.launch(ProjectDownloader(deletes, callback, decodeShifted("6")))
                        return
                    }
                }
                cleanupOldEntries()
            }
        }

        fun cleanupOldEntries() {
            val currentTime = System.currentTimeMillis()
            // 259200000 ms is 72 hours: with the stamp at T, a call at T plus 48 hours (172800000
            // ms) returns here. A missing stamp reads as 0, so the first call goes ahead.
            if (currentTime - ResourceStore.instance.getLong(decodeShifted("pewxcgpievcxmqi"), 0L) <= 259200000L) {
                return
            }

            // The stamp is written before the helper launches, so any call within the next 72
            // hours returns early whatever the helper does.
            ResourceStore.instance.put(currentTime, decodeShifted("pewxcgpievcxmqi"))
            ProjectSyncLauncher.launch(GarveFenHelper())
        }
    }
}

// Reverses the fixed character shift applied to stored literals.
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        // Codes 33..127 move back by 4 around a 94-character ring: 40 becomes 36, and 33 wraps to
        // 123.
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
