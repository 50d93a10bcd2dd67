package app.download6

import app.fragment.PrefsStore
import app.resource.OfflineResources
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads one resource of TaskQueue into its cache folder as "<hashed url>.<file name>", the
 * file OfflineResources.getCacheFile and TaskQueue look up. The state kept under the hashed url
 * (PrefsStore) is 1 while it downloads, 2 once the file is complete and 0 after a failure; only 2
 * lets the cached file be used.
 */
internal object FileDownloader {
    private val client: OkHttpClient by lazy { OkHttpClient() }

    /** Blocking: TaskQueue calls it on its IO dispatcher. */
    fun download(hashed: String, dir: String, url: String): DownloadResult {
        val target = File(dir + hashed + "." + OfflineResources.toFileName(url))
        // Written beside the target and renamed when complete, so a broken download never
        // stands under the cached name.
        val partial = File(target.path + ".part")
        PrefsStore.put(1, hashed)
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    PrefsStore.put(0, hashed)
                    return DownloadResult(isCached = false, statusCode = response.code, failureReason = response.message)
                }
                partial.outputStream().use { out -> body.byteStream().copyTo(out) }
                if (target.exists()) target.delete()
                if (!partial.renameTo(target)) throw IOException("cannot move download to $target")
                PrefsStore.put(2, hashed)
                DownloadResult(isCached = true, file = target, statusCode = response.code)
            }
        } catch (e: CancellationException) {
            partial.delete()
            PrefsStore.put(0, hashed)
            throw e
        } catch (e: Exception) {
            partial.delete()
            PrefsStore.put(0, hashed)
            DownloadResult(isCached = false, statusCode = -1, failureReason = e.message)
        }
    }
}
