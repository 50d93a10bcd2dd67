/*
 * Rewrites allow-listed image URLs so they carry a resize parameter snapped to a fixed width step,
 * and may report each resize. formatUrl returns its input unchanged when disabled, when it is not
 * a String, when the boolean request option is true, when no host matches, or when width is not
 * positive. decode recovers the log tag and parameter keys from character-shifted strings.
 */
package app.image

import android.net.Uri
import android.util.Log
import app.service2.ApiLocator
import app.tracking3.RequestParams as ReportEvent
import app.adid.AppContextHolder
import app.strings.ReviewConfig
import com.bumptech.glide.load.Options as fR_2
import com.bumptech.glide.load.Option as gK
import java.net.URL

object ImageUrlFormatter {

    var debugEnabled = true
    var enabled = true

    /**
     * Compared against Uri.host exactly; with the default empty list, formatUrl never rewrites
     * anything.
     */
    var allowedHosts: List<String> = emptyList()

    /**
     * Must stay non-empty and sorted ascending, because nearestSize relies on first(), last() and
     * the first step wide enough.
     */
    var sizeSteps: List<Int> = listOf(100, 160, 200, 320, 480, 560, 640, 720)

    /**
     * Example: 150 gives 160 and 800 gives 720, while 90 or 100 is returned as is because it is
     * not above the smallest step.
     */
    fun nearestSize(width: Int): Int {
        // 比最小档位大时，向上取最近的档位，超过最大档位时用最大档位
        if (width > sizeSteps.first()) {
            return sizeSteps.firstOrNull { it >= width } ?: sizeSteps.last()
        }
        return width
    }

    fun logDebug(message: String) {
        if (debugEnabled) {
            Log.i(decode("SWWJsvqexxiv"), message)
        }
    }

    fun formatUrl(source: Any?, width: Int, logger: fR_2): Any? {
        if (!enabled) return source
        if (source is String) {
            logDebug("format, url: $source")
            if (logger.get(gK.memory<Boolean>(decode("mkrsvicsww"))) == true) return source
            // 判断 host 是否存在于白名单
            val uri = Uri.parse(source)
            for (allowedHost in allowedHosts) {
                if (allowedHost == uri.host) {
                    // 如果传入有效的 width 参数，进行格式化，否则直接返回 url
                    val newUrl = if (width > 0) {
                        val nearestSize = nearestSize(width)
                        // When the separator is missing, both url and query are the whole source
                        // string.
                        val url = source.substringBefore(ReviewConfig.decodeString("C"))
                        val query = source.substringAfter(ReviewConfig.decodeString("C"))
                        // Keeps the original parameter order; a repeated key keeps its last value,
                        // and a piece with extra separators keeps only its first two parts.
                        val params = linkedMapOf<String, String>()
                        query.split(ReviewConfig.decodeString("*")).forEach {
                            if (it.contains(ReviewConfig.decodeString("A"))) {
                                val pair = it.split(ReviewConfig.decodeString("A"))
                                params[pair[0]] = pair[1]
                            }
                        }

                        // Overwrites any value already under this key, so the resize reflects the
                        // width of this request.
                        params[decode("|1sww1tvsgiww")] = "image/resize,w_$nearestSize"
                        val builder = Uri.parse(url).buildUpon()
                        params.forEach {
                            builder.appendQueryParameter(it.key, it.value)
                        }
                        // Sent only once the app context is initialized and sampling is positive;
                        // the sample rate goes to report.
                        if (AppContextHolder.initialized && ResizeStats.sampleRate > 0) {
                            val event = ApiLocator.getService(ReviewConfig.decodeString("kpmhicirlergicsww"))
                            val pathKey = ReviewConfig.decodeString("yvp")
                            // Falls back to the whole source string when it cannot be parsed as a
                            // java.net.URL.
                            val path = try {
                                URL(source).path
                            } catch (e: Exception) {
                                source
                            }
                            val report = event as ReportEvent
                            report.put(pathKey, path)
                            report.put(decode("{mhxl"), nearestSize.toString())
                            report.report(ResizeStats.sampleRate)
                        }
                        builder.build().toString()
                    } else {
                        source
                    }
                    logDebug("format, fix: $newUrl")
                    return newUrl
                }
            }
        }
        return source
    }

    // 对 33..127 范围内的字符做循环位移
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Each code c in range becomes ((c - 37) mod 94) + 33, so 40 becomes 36 and 33 wraps
            // to 123; other characters pass through.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
