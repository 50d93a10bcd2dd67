package app.garvefen.sync

import app.offline2.OfflineHolder
import app.resource2.ResourceStore
import app.url.UrlNormalizer

/**
 * Refreshes the remote resource config for one page key (GarveFenManager.resolveProject, when the
 * config is missing or older than its time to live), stamps the key's request time, then syncs
 * the remote project whose customId or normalized web is the key. With no such project, the local
 * one is finished when there is one ([hasLocal]); otherwise those waiting on the key are told of
 * the error.
 */
class ResourceUpdater(private val url: String, private val hasLocal: Boolean) : SyncTask {

    override suspend fun execute() {
        ResourceSync(false, null).execute()
        ResourceStore.instance.saveValue(System.currentTimeMillis(), url)
        val manager = OfflineHolder.resourceManager
        val project = manager.loadRemoteConfig()?.projects?.firstOrNull {
            it.extend?.customId == url || it.extend?.web?.let { web -> UrlNormalizer.normalize(web) } == url
        }
        if (project != null) {
            ProjectSyncLauncher.launch(ResourceSyncTask(project, true, hasLocal))
            return
        }
        val local = if (hasLocal) manager.getProjectsByWeb()[url] else null
        if (local != null) {
            OfflineHolder.settings.finish(local)
        } else {
            OfflineHolder.settings.notifyListeners(url) { it.onError(IllegalStateException("no offline project for $url")) }
        }
    }
}
