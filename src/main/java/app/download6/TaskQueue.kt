package app.download6

import android.util.Log
import logging.Logger
import app.handler.WeakHandler
import app.resource.OfflineResources
import app.strings.StringCodec
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.utils.Q5
import app.fragment.PrefsStore

/**
 * Download-queue coordinator. Pending tasks are started from a single
 * handler while the number of active downloads stays within [maxConcurrent].
 */
internal object TaskQueue {
    @JvmField
    val TAG = decode("Hs{rpsehXewo")

    @JvmField
    var isProcessing = false

    @JvmField
    var isPaused = false

    @JvmField
    val pendingTasks = ArrayList<FetchKey>()
    /** Keys of the downloads that are currently running. */
    val activeKeys: MutableList<String> = ArrayList()
    /** Keys that have been requested through [loadResource]. */
    private val keyCounts = HashMap<String, Int>()

    /** Maximum parallel downloads. */
    private val maxConcurrent = 2

    /**
     * Suspend until the resource download resolves.
     */
    suspend fun loadResource(key: String?): DownloadResult = suspendCancellableCoroutine { cont ->
        if (key != null) {
            // The lookup and any download run on Q5.fg, and the caller resumes from there.
            GlobalScope.launch(Q5.fg) {
                val myJob = this
                // An existing entry keeps its value; a new key is stored with 1.
                keyCounts[key] = (keyCounts[key] ?: 1)

                val downloader = FileDownloader
                val hashed = OfflineResources.md5(key)
                val fileName = OfflineResources.toFileName(key)

                // Cancel any prior download for this resource so we don't stack duplicates.
                RunningDownloads.scopes.remove(hashed)?.let { old -> if (old.isActive) old.cancel() }

                val dir = CacheDirs.resolveCacheDir(fileName)

                // The stored state per hashed key decides the path: 0 or 1 downloads, 2 reuses the
                // cached file if it exists, anything else fails with statusCode -1.
                val result = when (PrefsStore.getInt(hashed, 0)) {
                    0, 1 -> {
                        // The job is registered before the download starts so that a later request
                        // for the same resource can cancel it.
                        RunningDownloads.scopes[hashed] = myJob
                        downloader.download(hashed, dir, key)
                    }
                    2 -> {
                        // The cached file is the directory plus hash, a dot and the file name,
                        // e.g. "/cache/img/" + "ab12" + "." + "img".
                        val local = File(CacheDirs.resolveCacheDir(fileName) + hashed + "." + fileName)
                        if (local.exists()) {
                            Log.d(
                                StringCodec.decode("Hs{rpsehQerekiv"),
                                StringCodec.decode("yvp,") + key + StringCodec.decode("- epvieh} i|mwxw")
                            )
                            DownloadResult(isCached = true, file = local)
                        } else {
                            RunningDownloads.scopes[hashed] = myJob
                            downloader.download(hashed, dir, key)
                        }
                    }
                    else -> DownloadResult(isCached = false, statusCode = -1)
                }
                cont.resume(result)
            }
        } else {
            // A null key resolves at once without starting any coroutine.
            cont.resume(DownloadResult(isCached = false, statusCode = -1, failureReason = decode("yvp mw rypp")))
        }
    }

    @Synchronized
    fun release(key: String?) {
        // Freeing a slot starts another drain pass so a waiting task can take its place.
        activeKeys.remove(key)
        processNext()
    }

    /** Starts a drain pass on the handler unless downloads are paused. */
    /** Starts a drain pass unless the queue is paused (LogQueue calls it when nothing runs). */
    @JvmStatic
    fun processNext() {
        Logger.d(TAG, decode("psst mwTeywiHs{rpsehA") + isPaused)
        if (!isPaused) {
            // This is set before posting so that enqueue does not schedule a second drain while
            // one is pending.
            isProcessing = true
            handler.sendEmptyMessage(1)
        }
    }

    /**
     * Enqueue the given task. Appends to [pendingTasks]; when [drain] is true
     * and no drain is running, schedules a drain pass.
     */
    fun enqueue(task: FetchKey?, drain: Boolean) = synchronized(this) {
        val name = task?.let { it.name }
        // Tasks with a null or blank name are dropped; equal tasks are queued only once.
        if (name == null || name.isBlank()) return@synchronized
        if (!pendingTasks.contains(task)) pendingTasks.add(task!!)
        Log.d(
            TAG,
            StringCodec.decode("ehhWsyvgi hs{rpsehWxexi> wxevxA") + drain + StringCodec.decode(" mwHs{rpsehmrkA") + isProcessing +
                StringCodec.decode(" mwTeywiHs{rpsehA") + isPaused + StringCodec.decode(" hs{rpsehWsyvgiA") + task
        )
        if (drain && !isProcessing) processNext()
    }

    @Synchronized
    private fun poll(): FetchKey? {
        if (pendingTasks.isEmpty()) return null
        val top = pendingTasks[0]
        // A task with a null name is recorded in activeKeys as an empty string.
        activeKeys.add(top.name ?: "")
        pendingTasks.removeAt(0)
        return top
    }

    @Synchronized
    private fun isQueueEmpty(): Boolean = pendingTasks.size == 0

    private val handler: WeakHandler<TaskQueue> = WeakHandler({
        Log.d(TAG, StringCodec.decode("hs{rpsehLerhpiv> gligo"))
        // Each message starts at most one task and then posts again, so tasks start one per pass.
        if (activeKeys.size <= maxConcurrent) {
            if (synchronized(this) { pendingTasks.isNotEmpty() }) {
                Log.d(TAG, StringCodec.decode("hs{rpsehLerhpiv> wxevxHs{rpseh "))
                // poll returns null if the queue emptied after the check above.
                val next = poll() ?: return@WeakHandler
                Log.d(TAG, StringCodec.decode("hs{rpsehLerhpiv> hs{rpsehWsyvgiA") + next + " ")
                // Start the download in the background.
                next.name?.let { k ->
                    GlobalScope.launch(Q5.fg, block = FetchJob(k, next))
                }
                processNext()
                processNext()
            }
        }
        // Clearing this only when nothing is pending lets the next enqueue start a fresh drain.
        if (isQueueEmpty()) isProcessing = false
    }, TaskQueue)

    /** Decodes a string literal by rotating its printable ASCII characters. */
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                var shifted = (c - 37) % 94
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }
}
