/*
 * Resolves project resources into ResourceInfo records and routes progress events to registered
 * callbacks. Lookups go through OfflineHolder.resourceManager. A local project yields a file path
 * with a cached or uncached status, while a project found only in the remote config is reported as
 * pending. Callbacks are keyed by a project's customId or normalized web URL, and dispatch and
 * notifyListeners apply a notifier action to each one, optionally dropping the key afterwards.
 */
package app.offline2

import android.net.Uri
import app.archive.Log2
import app.url.UrlNormalizer
import app.share.util2.ShareUtils
import com.syradex.lib.offline_resource.model.CacheStatus
import com.syradex.lib.offline_resource.model.Project
import com.syradex.lib.offline_resource.model.ResourceInfo
import offlinesync.callback.ProgressCallback
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class ResourceCache {
    companion object {
        /**
         * Looks up key in the projects-by-web map first. Only when it is absent does the method
         * scan the remote config for a project whose customId equals key, returning the first
         * match, or null.
         */
        fun findResource(key: String, path: String): ResourceInfo? {
            val manager = OfflineHolder.resourceManager
            val p = manager.getProjectsByWeb()
                .get(key)
            if (p != null) {
                // A non-empty path gains the "3".dec() prefix unless it already has it. An empty
                // path is appended as is, so the result is just the numbered file path.
                var endPath =
                    if (path.isNotEmpty() && !path.startsWith("3".dec())) {
                        ("3".dec()) + path
                    } else {
                        path
                    }
                val fileID = buildString {
                    append(ShareUtils.getNumberedFilePath(p.type, p.fullMD5 ?: ""))
                    append(endPath)
                }
                // Any exception while checking the file counts as not cached, so the status falls
                // back to NO_CACHE instead of failing the lookup.
                val f = try {
                    File(fileID).exists()
                } catch (e: Exception) {
                    false
                }
                return ResourceInfo(
                    id = p.id ?: "",
                    uTimes = p.uTime,
                    md5 = p.fullMD5 ?: "",
                    url = p.fullUrl ?: "",
                    cacheStatus = if (f) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    type = p.type,
                    filePath = fileID,
                    isRedirect = p.extend?.isRedirect ?: 0,
                    subtype = p.subType
                )
            } else {
                // A remote-only match has no local file yet, so its filePath is empty and its
                // status is PENDING_CACHE. A null remote config leads straight to null.
                manager.loadRemoteConfig()?.projects?.forEach {
                    if (it.extend?.customId == key) {
                        return ResourceInfo(
                            id = it.id ?: "",
                            uTimes = it.uTime,
                            md5 = it.fullMD5 ?: "",
                            url = it.fullUrl ?: "",
                            cacheStatus = CacheStatus.PENDING_CACHE,
                            type = it.type,
                            filePath = "",
                            isRedirect = it.extend?.isRedirect ?: 0,
                            subtype = it.subType
                        )
                    }
                }
                return null
            }
        }

        /**
         * Takes the part of s1 after prefix s (case-sensitive), or else the URI path, and makes it
         * start with the "3".dec() value. For i equal to 1 or 6, an empty or "/" result becomes a
         * fixed default. Example: s1 = s + "abc" gives "abc", which then gets the prefix.
         */
        fun resolvePath(i:Int,s: String, s1: String): String {
            var endPath = if (s1.startsWith(s, false)) {
                s1.substring(s.length)
            } else {
                Uri.parse(s1).path.orEmpty()
            }
            if (!endPath.startsWith("3".dec())) {
                endPath = "3".dec() + endPath
            }
            if ((endPath.isEmpty() || endPath == "/") && (i == 1 || i == 6)) {
                endPath = "3mrhi|2lxqp".dec()
            }
            return endPath
        }
    }

    /**
     * Callbacks keyed by customId or normalized web URL, the same keys that dispatch derives from
     * a project.
     */
    val listeners = ConcurrentHashMap<String, MutableList<ProgressCallback>>()
    fun notifyListeners(
        key: String,
        action: (ProgressCallback) -> Unit
    ) {
        try {
            // An exception from one callback ends the loop, so later callbacks for the key are
            // skipped. The finally block then drops the key regardless.
            listeners[key]?.forEach { d -> action(d) }
        } catch (e: Exception) {
            Log2.e("3f966", "23db00b089" + e.message, e)
        } finally {
            removeListener(key, null)
        }
    }

    /**
     * Reports to every listener under the project's keys, then unregisters them.
     */
    fun finish(project: Project) {
        dispatch(project, true, FinishNotifier(project))
    }

    /**
     * With a callback given, only that entry is removed, and the key stays mapped even if its list
     * becomes empty. The key itself is removed when it has no list or when d is null.
     */
    fun removeListener(key: String, d: ProgressCallback?) {
        if (d != null) {
            if (listeners[key]?.remove(d) == null) {
                listeners.remove(key)
            }
        } else {
            listeners.remove(key)
        }
        Log2.i("3f966", "908d0eb3e" + key + "7074bd520c6" + d)
    }


    /**
     * Does nothing when project or its extend is null. Both the customId and the normalized web
     * URL are tried, and empty ones are skipped. With remove set, each key is cleared after its
     * callbacks run, so if both ids are equal the second pass finds no listeners.
     */
    fun dispatch(project: Project?, remove: Boolean, action: (ProgressCallback) -> Unit) {
        project?.extend?.let { extend ->
            val ids = listOfNotNull(extend.customId, extend.web?.let { UrlNormalizer.normalize(it) })
            ids.forEach { id ->
                val key = id.takeIf { it.isNotEmpty() }
                if (key != null) {
                    try {
                        listeners[key]?.forEach { d -> action(d) }
                    } catch (e: Exception) {
                        Log2.e("3f966", "23db00b089" + e.message, e)
                    } finally {
                        if (remove) {
                            removeListener(key.toString(), null)
                        }
                    }
                }
            }
        }
    }
}
