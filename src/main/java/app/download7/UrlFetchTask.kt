/*
 * Downloads a URL on whatever thread runs this task and buffers the whole body in memory before
 * passing it on. run opens an HTTP connection and copies the response in 4096-byte chunks into a
 * byte array. Between chunks it polls a cancellation flag shared with the caller. If no
 * cancellation was seen, it wraps the bytes in a stream for onSuccess. Any exception is logged and
 * passed to onError, and log output appears only while RuntimeFlags.logEnabled is set.
 */
package app.download7

import android.net.http.HttpResponseCache
import android.util.Log
import app.strings.ReviewConfig
import runtime.flags.RuntimeFlags
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

class UrlFetchTask(
    owner: com.opensource.svgaplayer.cD.g,
    val url: URL,
    val onError: (Exception) -> Unit,
    val cancelled: Ref.BooleanRef,
    val onSuccess: (InputStream) -> Unit
) : Runnable {
    /**
     * cancelled is a Ref the caller can set while the download runs; it is read before every chunk
     * and once more after the loop.
     */
    override fun run() {
        try {
            val startTag = ReviewConfig.decodeString("WZKETevwiv")
            val startMessage = ReviewConfig.decodeString("AAAAAAAAAAAAAAAA wzke jmpi hs{rpseh wxevx AAAAAAAAAAAAAAAA")
            if (RuntimeFlags.logEnabled) {
                Log.i(startTag, startMessage)
            }
            // This is only a log message: without an installed HttpResponseCache the download
            // still goes ahead, just without HTTP response caching.
            if (HttpResponseCache.getInstalled() == null) {
                val cacheTag = ReviewConfig.decodeString("WZKETevwiv")
                val cacheMessage = ReviewConfig.decodeString("WZKETevwiv ger rsx lerhpi gegli fijsvi mrwxepp LxxtViwtsrwiGegli2 wii lxxtw>33kmxlyf2gsq3}}yih3WZKETpe}iv1Erhvsmh'gegli")
                if (RuntimeFlags.logEnabled) {
                    Log.e(cacheTag, cacheMessage, null)
                }
            }
            // A URL that does not open an HttpURLConnection makes the cast null, and run returns
            // without calling either onSuccess or onError.
            val connection = url.openConnection() as? HttpURLConnection ?: return
            // Connect timeout in milliseconds (20 s); only the connection phase gets a limit here.
            connection.connectTimeout = 20000
            connection.requestMethod = ReviewConfig.decodeString("KIX")
            connection.setRequestProperty(ReviewConfig.decodeString("Gsrrigxmsr"), ReviewConfig.decodeString("gpswi"))
            connection.connect()

            // use closes the response stream even when onSuccess throws, and that exception then
            // reaches the catch below and is passed to onError.
            connection.inputStream.use { inputStream ->
                ByteArrayOutputStream().use { outputStream ->
                    val buffer = ByteArray(4096)
                    while (true) {
                        if (cancelled.element) {
                            val cancelTag = ReviewConfig.decodeString("WZKETevwiv")
                            val cancelMessage = ReviewConfig.decodeString("AAAAAAAAAAAAAAAA wzke jmpi hs{rpseh gergipih AAAAAAAAAAAAAAAA")
                            if (RuntimeFlags.logEnabled) {
                                Log.w(cancelTag, cancelMessage)
                            }
                            break
                        }
                        // read fills up to 4096 bytes and returns -1 at end of stream; a
                        // 10000-byte body takes writes of 4096, 4096 and 1808 bytes.
                        val count = inputStream.read(buffer, 0, buffer.size)
                        if (count == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, count)
                    }

                    // The flag is checked again so that a cancel seen inside the loop skips
                    // onSuccess and drops the partial bytes.
                    if (cancelled.element) {
                        val cancelTag = ReviewConfig.decodeString("WZKETevwiv")
                        val cancelMessage = ReviewConfig.decodeString("AAAAAAAAAAAAAAAA wzke jmpi hs{rpseh gergipih AAAAAAAAAAAAAAAA")
                        if (RuntimeFlags.logEnabled) {
                            Log.w(cancelTag, cancelMessage)
                        }
                    } else {
                        // The byte stream is closed as soon as onSuccess returns, so onSuccess has
                        // to read it before returning.
                        ByteArrayInputStream(outputStream.toByteArray()).use { byteStream ->
                            val completeTag = ReviewConfig.decodeString("WZKETevwiv")
                            val completeMessage = ReviewConfig.decodeString("AAAAAAAAAAAAAAAA wzke jmpi hs{rpseh gsqtpixi AAAAAAAAAAAAAAAA")
                            if (RuntimeFlags.logEnabled) {
                                Log.i(completeTag, completeMessage)
                            }
                            onSuccess(byteStream)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val failTag = ReviewConfig.decodeString("WZKETevwiv")
            val failMessage = ReviewConfig.decodeString("AAAAAAAAAAAAAAAA wzke jmpi hs{rpseh jemp AAAAAAAAAAAAAAAA")
            if (RuntimeFlags.logEnabled) {
                Log.e(failTag, failMessage, null)
            }
            val errorTag = ReviewConfig.decodeString("WZKETevwiv")
            val errorMessage = ReviewConfig.decodeString("ivvsv> ") + e.message
            if (RuntimeFlags.logEnabled) {
                Log.e(errorTag, errorMessage, null)
            }
            e.printStackTrace()
            // onError runs only after logging; a cancelled download calls neither callback.
            onError(e)
        }
    }
}
