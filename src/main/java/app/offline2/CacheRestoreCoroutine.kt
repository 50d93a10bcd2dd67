/*
 * Syncs auto projects with task.secure and then calls ensureSsrLoaded, but only when the current
 * process name matches the configured name, or the package name if that is null or empty.
 * Exceptions are logged and not rethrown.
 */
package app.offline2

import app.archive.Log2
import app.device.ProcessUtil

// 仅在配置的主进程中同步
internal fun cacheRestore(task: SyncConfig) {
    try {
        val pr1 = ProcessUtil.getProcessName(OfflineHolder.getContext())
        val pr2 = OfflineHolder.appState.processName.let {
            it?.takeIf { n -> n.isNotEmpty() } ?: OfflineHolder.getContext().packageName
        }
        if (pr2 == pr1) {
            OfflineHolder.resourceManager.syncAutoProjects(task.secure, null)
            GarveFenManager.ensureSsrLoaded(OfflineHolder.resourceManager)
        }
    } catch (e: Exception) {
        Log2.e("a763cac", "ca8c0f17" + e.message, e)
    }
}
