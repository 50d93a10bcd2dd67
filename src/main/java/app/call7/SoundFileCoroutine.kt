/*
 * Resolves a video file path for a call flow and posts it to listener.flowState. A null or empty
 * URL is replaced by an item from PendingItems.items, preferring items not yet in
 * CallStarter.pendingCalls, which keeps every pick across calls. The URL is then looked up in
 * OfflineResources. An existing cached file is posted at once; otherwise the file from
 * TaskQueue.loadResource is posted only when fromCache is true. Both paths end with
 * listener.cancelPendingJob().
 */
package app.call7

import logging.Logger
import app.call9.CallStarter
import app.download6.TaskQueue
import app.guide.PendingItems
import app.resource.OfflineResources
import app.strings.ReviewConfig
import qs9.ue

internal suspend fun soundFileCoroutine(
    soundFileUrl: String?,
    listener: CallFlowController
) {
    var resolvedUrl = soundFileUrl
    // An empty string is treated like null.
    if (resolvedUrl != null && resolvedUrl.length <= 0)
        resolvedUrl = null

    if (resolvedUrl == null) {
        // Take the first item not used yet; when all were used, fall back to any item.
        val standbyList = CallStarter.pendingCalls
        val items = PendingItems.items
        var chosen: Any? = null
        val itemIterator = items.iterator()
        while (true) {
            if (!itemIterator.hasNext()) {
                // Reached when no unused item remains, or at once when items is empty; standbyList
                // is not cleared here.
                chosen = ue.RZ(items)
                break
            }
            val candidate = itemIterator.next()
            // An empty standbyList cannot hold the candidate, so the first item is taken and
            // recorded.
            val hasEmpty = standbyList.isEmpty()
            if (hasEmpty) {
                standbyList.add(candidate)
                Logger.info(
                    ReviewConfig.decodeString("JeoiGeppLiptiv"),
                    ReviewConfig.decodeString("kixJeoiZmhisYvp ") +
                        candidate +
                        ReviewConfig.decodeString(" wm~iA") +
                        standbyList.size
                )
                chosen = candidate
                break
            }
            var inList = false
            // Linear equality scan, so each check costs the size of standbyList.
            for (entry in standbyList) {
                if (candidate == entry) {
                    inList = true
                    break
                }
            }
            if (!inList) {
                standbyList.add(candidate)
                Logger.info(
                    ReviewConfig.decodeString("JeoiGeppLiptiv"),
                    ReviewConfig.decodeString("kixJeoiZmhisYvp ") +
                        candidate +
                        ReviewConfig.decodeString(" wm~iA") +
                        standbyList.size
                )
                chosen = candidate
                break
            }
        }
        // The cast throws if the chosen item is null or not a String.
        resolvedUrl = chosen as String
    }

    val cacheFile = OfflineResources.getCacheFile(resolvedUrl)
    // A null cache file counts as not ready.
    val fileReady = cacheFile?.let { it.exists() } ?: false
    if (fileReady) {
        Logger.debug(
            ReviewConfig.decodeString("JeoiGeppZmi{Qship"),
            ReviewConfig.decodeString("wsyrhJmpiA") + cacheFile!!.absolutePath
        )
        listener.flowState.postValue(cacheFile!!.absolutePath)
        listener.cancelPendingJob()
        return
    }
    Logger.debug(
        ReviewConfig.decodeString("JeoiGeppZmi{Qship"),
        ReviewConfig.decodeString("kixJeoiZmhisJmpiTexl wxevxHs{rpsehEpsri fikmr")
    )
    val downloadResult = TaskQueue.loadResource(resolvedUrl)
    Logger.debug(
        ReviewConfig.decodeString("JeoiGeppZmi{Qship"),
        ReviewConfig.decodeString("kixJeoiZmhisJmpiTexl wxevxHs{rpsehEpsri viwypxA") +
            downloadResult
    )
    // When fromCache is false nothing is posted, but the pending job is still cancelled below.
    if (downloadResult.fromCache) {
        val diskFile = downloadResult.file
        diskFile?.let { listener.flowState.postValue(it.absolutePath) }
    }
    listener.cancelPendingJob()
}
