package app.cache.disk

import androidx.appcompat.widget.DB
import logging.Logger
import app.callbacks3.ResultListener
import app.strings.ReviewConfig
import connection.ConnectionEvent
import kotlin.jvm.internal.xj

open class MediaLogger(): ResultListener {

    /**
     * Computed once for each instance rather than shared between instances.
     */
    private val tag: String = run {
        val encoded = "ZmhisXverwgshiWxexiPmwxiriv"
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        String(chars)
    }
    init {
        // Every new instance resets pendingReports to 0.
        DiskCacheManager.pendingReports = 0
    }

    override fun onProgress(progress: Any?) {
        Logger.info(tag, shiftDecode("srTvitevi"))
        // Each callback overwrites pendingReports with a fixed code, so only the most recent
        // callback's code remains.
        DiskCacheManager.pendingReports = 1
    }

    override fun onEvent(channel: ConnectionEvent?, message: String?, adPlacement: Any?) {
        DiskCacheManager.pendingReports = -1
        Logger.info(tag, ReviewConfig.decodeString("srIvvsv ivvsvGshiA") + channel + ReviewConfig.decodeString(" 0Wxvmrk A ") + xj.u)
    }

    /**
     * final, so subclasses cannot change how completion is recorded or logged.
     */
    final override fun onComplete() {
        DiskCacheManager.pendingReports = 7
        Logger.info(tag, shiftDecode("srVipiewi"))
    }

    override fun onResult(result: Any?) {
        DiskCacheManager.pendingReports = 4
        Logger.info(tag, shiftDecode("srWxevx"))
    }

    override fun onFailure(error: Any?) {
        DiskCacheManager.pendingReports = 6
        Logger.info(tag, shiftDecode("srWxst"))
    }
}

/**
 * Shifts every printable ASCII character back by four places, wrapping around within the 94 printable characters.
 */
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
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
