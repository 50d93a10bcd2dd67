/*
 * Resolves a URL to an SSR project: it scans the remote SSR list by normalized web first, then
 * falls back to the local SSR index. A match goes to ProjectSync.syncProject with the original
 * URL; if nothing matches, the callback's onError is invoked.
 */
package app.offline2

import app.url.UrlNormalizer
import offlinesync.callback.ResultCallback

class ProjectLookup(
    private val rawUrl: String,
    private val callback: ResultCallback?
) {
    fun lookup() {
        val resourceManager = OfflineHolder.resourceManager
        val normalizedUrl = UrlNormalizer.normalize(rawUrl)
        // 策略1：从远程SSR配置中查找
        val remoteSsr = resourceManager.loadRemoteSsrConfig()
        if (remoteSsr != null && !remoteSsr.projects.isNullOrEmpty()) {
            val matchedProject = remoteSsr.projects?.find { project ->
                val projectWeb = project.web?.let { UrlNormalizer.normalize(it) }
                projectWeb == normalizedUrl
            }
            if (matchedProject != null) {
                ProjectSync.syncProject(matchedProject, callback, rawUrl)
                return
            }
        }

        // 策略2：从本地SSR配置中查找
        val ssrProjectsByWeb = resourceManager.ssrProjectsByWeb

        // ssrProjectsByWeb is the same map that loadSsrConfig clears and refills, so the local
        // reference sees the loaded entries.
        if (ssrProjectsByWeb.isEmpty()) {
            resourceManager.loadSsrConfig()
        }

        val project = ssrProjectsByWeb[normalizedUrl]
        if (project != null) {
            ProjectSync.syncProject(
                project,
                callback,
                rawUrl
            )
            return
        }

        // 未找到匹配项
        if (callback != null) {
            val errorMessage = decodeKey("mx mw rsx gsrjmk xs gligo")
            IllegalStateException(errorMessage)
            callback.onError()
        }
    }
}
