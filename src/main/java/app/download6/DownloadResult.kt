package app.download6

import java.io.File

/**
 * What TaskQueue.loadResource resolves with: [fromCache] when [file] is there to use (found in the
 * cache or just downloaded), otherwise the [statusCode] and [failureReason] of the failure.
 */
class DownloadResult(
    isCached: Boolean,
    val file: File? = null,
    val statusCode: Int = 0,
    val failureReason: String? = null,
) {
    val fromCache: Boolean = isCached
}
