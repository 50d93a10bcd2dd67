/*
 * Keeps four cached configurations (local and remote resource configs, local and remote SSR
 * configs), each loaded lazily from ResourceStore under its own lock and written back through it,
 * plus two web-keyed indexes rebuilt when the local configs load or save. The remove methods
 * reload a config, drop the first entry with a matching id and save it. They hold the same lock
 * that their load and save calls take again, which works because ReentrantLock lets the holding
 * thread re-enter. syncAutoProjects and resolveProject read these configs to choose which job to
 * hand to ProjectSyncLauncher.
 */
package app.offline2

import app.archive.Log2
import app.device.JsonUtil
import app.url.UrlNormalizer
import app.garvefen.sync.ProjectSyncLauncher
import app.garvefen.sync.ResourceSync
import app.garvefen.sync.ResourceSyncTask
import app.garvefen.sync.ResourceUpdater
import app.garvefen.sync.SsrConfigSync
import app.resource2.ResourceStore
import com.syradex.lib.offline_resource.model.Project
import com.syradex.lib.offline_resource.model.ResourceConfig
import com.syradex.lib.offline_resource.model.SSRConfig
import com.syradex.lib.offline_resource.model.SSRProject
import offlinesync.callback.ProgressCallback
import offlinesync.callback.SyncCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Shifts each printable character back by 37 places within the printable range.
internal fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are remapped; spaces, control and non-ASCII characters are copied
        // unchanged.
        if (code <= 127 && code >= 33) {
            // Kotlin's % keeps the dividend's sign: code 33 gives -4, which becomes 90 and then
            // 123, while code 40 gives 3 and then 36.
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

class GarveFenManager {

    /**
     * Null means not loaded yet; if the store has nothing, the field stays null and the next load
     * reads the store again.
     */
    var localConfig: ResourceConfig? = null
    var localSsrConfig: SSRConfig? = null
    var remoteConfig: ResourceConfig? = null
    var remoteSsrConfig: SSRConfig? = null

    /**
     * Each lock guards one config field; localLock and ssrLock also cover rebuilding the matching
     * index.
     */
    val localLock = ReentrantLock()
    val ssrLock = ReentrantLock()
    val remoteLock = ReentrantLock()
    val remoteSsrLock = ReentrantLock()

    val ssrProjectsByWeb = ConcurrentHashMap<String, SSRProject>()
    /**
     * Keyed by normalized web URL and by customId in the same map, so a customId equal to another
     * project's normalized URL overwrites that entry.
     */
    val projectsByWeb = ConcurrentHashMap<String, Project>()

    fun loadLocalConfig(): ResourceConfig? {
        localLock.withLock {
            if (localConfig == null) {
                val raw = ResourceStore.instance.getString(
                    decodeKey("psgepcviwsyvgicgsrjmk"),
                    null
                )
                // When no string is stored, localConfig stays null and projectsByWeb is left
                // untouched.
                localConfig = raw?.let { JsonUtil.gson.fromJson(it, ResourceConfig::class.java) }
                localConfig?.projects?.let { indexProjects(it) }
            }
            return localConfig
        }
    }

    fun loadSsrConfig(): SSRConfig? {
        ssrLock.withLock {
            if (localSsrConfig == null) {
                val raw = ResourceStore.instance.getString(
                    decodeKey("psgepcviwsyvgicwwvcgsrjmk"),
                    null
                )
                localSsrConfig = raw?.let { JsonUtil.gson.fromJson(it, SSRConfig::class.java) }
                // The index is cleared on every reload, so it ends empty when nothing is stored;
                // projects without web are skipped and a later duplicate URL replaces an earlier
                // one.
                ssrProjectsByWeb.clear()
                localSsrConfig?.projects?.forEach { p ->
                    p.web?.let { web -> ssrProjectsByWeb[UrlNormalizer.normalize(web)] = p }
                }
            }
            return localSsrConfig
        }
    }

    fun loadRemoteConfig(): ResourceConfig? {
        remoteLock.withLock {
            if (remoteConfig == null) {
                // Unlike the other loaders, this reads a typed config from ResourceStore instead
                // of parsing a stored string.
                remoteConfig = ResourceStore.instance.getResourceConfig()
            }
            return remoteConfig
        }
    }

    fun loadRemoteSsrConfig(): SSRConfig? {
        remoteSsrLock.withLock {
            if (remoteSsrConfig == null) {
                val raw = ResourceStore.instance.getString(
                    decodeKey("tirhmrkclerhpicwwvcgsrjmk"),
                    null
                )
                // No index is built for the remote SSR config; ProjectLookup scans its list
                // directly.
                remoteSsrConfig = raw?.let { JsonUtil.gson.fromJson(it, SSRConfig::class.java) }
            }
            return remoteSsrConfig
        }
    }

    /**
     * Returns indexProjects' Unit when the config has projects, otherwise null.
     */
    fun saveLocalConfig(config: ResourceConfig): Unit? {
        localLock.withLock {
            localConfig = config
            ResourceStore.instance.put(
                localConfig,
                decodeKey("psgepcviwsyvgicgsrjmk")
            )
            return localConfig?.projects?.let { indexProjects(it) }
        }
    }

    fun saveSsrConfig(config: SSRConfig): ConcurrentHashMap<String, SSRProject> {
        ssrLock.withLock {
            localSsrConfig = config
            ResourceStore.instance.put(
                localSsrConfig,
                decodeKey("psgepcviwsyvgicwwvcgsrjmk")
            )
            ssrProjectsByWeb.clear()
            localSsrConfig?.projects?.forEach { p ->
                p.web?.let { web -> ssrProjectsByWeb[UrlNormalizer.normalize(web)] = p }
            }
        }
        // Returns the live map after the lock is released, so later rebuilds show through the
        // returned reference.
        return ssrProjectsByWeb
    }

    fun saveRemoteConfig(config: ResourceConfig) {
        remoteLock.withLock {
            remoteConfig = config
            ResourceStore.instance.put(
                remoteConfig,
                decodeKey("tirhmrkclerhpicgsrjmk")
            )
        }
    }

    fun saveRemoteSsrConfig(config: SSRConfig) {
        remoteSsrLock.withLock {
            remoteSsrConfig = config
            ResourceStore.instance.put(
                remoteSsrConfig,
                decodeKey("tirhmrkclerhpicwwvcgsrjmk")
            )
        }
    }

    fun removeSsrProject(project: SSRProject) {
        ssrLock.withLock {
            // Re-enters ssrLock through loadSsrConfig; if there is no config or no project list,
            // nothing is saved.
            val config = loadSsrConfig() ?: return
            val list = config.projects ?: return
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                // Ids are compared with ==, and only the first match is removed.
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            // Saving rewrites the store and rebuilds ssrProjectsByWeb without the removed project.
            saveSsrConfig(config)
        }
    }

    fun removeLocalProject(project: Project) {
        localLock.withLock {
            val config = loadLocalConfig() ?: return
            val list = config.projects ?: return
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            // saveLocalConfig re-runs indexProjects, so the removed project also leaves
            // projectsByWeb.
            saveLocalConfig(config)
        }
    }

    fun removeRemoteProject(project: Project) {
        remoteLock.withLock {
            val config = loadRemoteConfig() ?: return
            val list = config.projects ?: return
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            // The remote config has no index, so only the field and the store change.
            saveRemoteConfig(config)
        }
    }

    fun removeRemoteSsrProject(project: SSRProject) {
        remoteSsrLock.withLock {
            val config = loadRemoteSsrConfig() ?: return
            val list = config.projects ?: return
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            saveRemoteSsrConfig(config)
        }
    }

    /**
     * Takes no lock itself; within this class it is called while localLock is held.
     */
    fun indexProjects(projects: List<Project>) {
        projectsByWeb.clear()
        projects.forEach { project ->
            project.extend?.web?.let { web ->
                val key = UrlNormalizer.normalize(web)
                // Empty normalized keys are skipped, which the lookup in syncAutoProjects relies
                // on.
                if (key.isNotEmpty()) projectsByWeb[key] = project
            }
            // Later insertions win: if project A's web normalizes to "x" and project B's customId
            // is "x", the "x" key ends up pointing to B.
            project.extend?.customId?.let { customId ->
                if (customId.isNotEmpty()) projectsByWeb[customId] = project
            }
        }
    }

    fun getProjectsByWeb(): ConcurrentHashMap<String, Project> {
        // loadLocalConfig only indexes while localConfig is null, so once a config with no
        // indexable projects has loaded, this returns the empty map without reading again.
        if (projectsByWeb.isEmpty()) loadLocalConfig()
        return projectsByWeb
    }

    fun syncAutoProjects(soft: Boolean, callback: SyncCallback?) {
        Log2.i("0ce4cd8ca", "c6387fb64")
        val remote = loadRemoteConfig()
        // Selects remote projects whose isAuto equals 0.
        val autoProjects = remote?.projects?.filter {
            it.extend?.isAuto == 0
        }?.toMutableList()
        // With no remote config or no such projects, a whole-resource ResourceSync is launched
        // instead.
        if (!autoProjects.isNullOrEmpty()) {
            // Success is reported before any job launches, and also when soft is false and no job
            // launches at all.
            callback?.onSuccess()
            if (!soft) {
                Log2.w("0ce4cd8ca", "64604b02fa")
                return
            }
            autoProjects.forEach { project ->
                // Empty keys are never indexed, so a missing web or custom id finds nothing.
                val nativeProject = getProjectsByWeb()[project.extend?.web?.let { UrlNormalizer.normalize(it) } ?: ""]
                    ?: getProjectsByWeb()[project.extend?.customId ?: ""]
                // The third argument is true when a local project matched the remote one by web or
                // customId.
                ProjectSyncLauncher.launch(
                    ResourceSyncTask(
                        project,
                        false,
                        nativeProject != null
                    )
                )
            }
            Log2.w("0ce4cd8ca", "6f182cc86")
        } else {
            ProjectSyncLauncher.launch(ResourceSync(soft, callback))
        }
    }

    /**
     * ttl is in seconds and is multiplied by 1000 to compare against the millisecond clock.
     */
    fun resolveProject(url: String, soft: Boolean, ttl: Long, listener: ProgressCallback?) {
        val cache = OfflineHolder.settings
        listener?.let {
            Log2.i("3f966", "f73b4879a$url")
            // The listener is registered under url before any work starts, whichever branch runs
            // below.
            cache.listeners.getOrPut(url) { mutableListOf() }.add(it)
        }
        // Looked up with url exactly as given, without normalizing it.
        val nativeProject = getProjectsByWeb()[url]
        // A missing timestamp defaults to 0, so the entry counts as expired; with ttl 600 it is
        // expired once 600000 ms have passed since the stored time.
        val isExpired = System.currentTimeMillis() -
            ResourceStore.instance.getLong(
                decodeKey("pewxcviuyiwxcgsrjmkcxmqic)w").format(url), 0L
            ) >= ttl * 1000

        // A soft, expired request skips the remote config and launches only an updater, flagged
        // with whether a local project exists.
        if (soft && isExpired) {
            if (nativeProject != null) {
                ProjectSyncLauncher.launch(ResourceUpdater(url, true))
            } else {
                ProjectSyncLauncher.launch(ResourceUpdater(url, false))
            }
            return
        }

        // Without a remote config, a local project is finished from cache, otherwise an updater is
        // launched.
        val config = loadRemoteConfig() ?: run {
            if (nativeProject != null) {
                cache.finish(nativeProject)
            } else {
                ProjectSyncLauncher.launch(ResourceUpdater(url, false))
            }
            return
        }

        // customId is compared as is and web after UrlNormalizer.normalize, so url must already be in one of
        // those forms. The same holds for the index lookup above.
        config.projects?.forEach { project ->
            if (project.extend?.customId == url
                || project.extend?.web?.let { UrlNormalizer.normalize(it) } == url
            ) {
                // The first matching remote project wins and ends the method.
                ProjectSyncLauncher.launch(ResourceSyncTask(project, true, nativeProject != null))
                return
            }
        }

        if (nativeProject != null) {
            cache.finish(nativeProject)
        } else {
            ProjectSyncLauncher.launch(ResourceUpdater(url, false))
        }
    }

    companion object {
        /**
         * Goes through the shared OfflineHolder instance; lastOrNull makes the later of two
         * projects with the same id win.
         */
        fun findSsrProjectById(id: String): SSRProject? {
            val ssr = OfflineHolder.resourceManager.loadSsrConfig()
            return ssr?.projects?.lastOrNull { it.id == id }
        }

        fun ensureSsrLoaded(resourceManager: GarveFenManager) {
            Log2.i("0ce4cd8ca", "101f3b08f")
            val remoteSsr = resourceManager.loadRemoteSsrConfig()
            // An SSR config sync is launched only when the remote SSR config is absent or has no
            // projects.
            if (remoteSsr?.projects.isNullOrEmpty()) {
                ProjectSyncLauncher.launch(SsrConfigSync(false, null))
            } else {
                Log2.w("0ce4cd8ca", "25972982")
            }
        }
    }
}
