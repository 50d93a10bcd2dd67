package app.cache.disk

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.room.query.JsonStringWriter
import app.strings.ReviewConfig

object SupportedTypesLoader: () -> Boolean {

    override operator fun invoke(): Boolean {
        val codecStarted = CodecUtil.codecsLoaded
        val queriedType = shiftDecode("zmhis3lizg")

        val codecEnd = CodecUtil.codecsLoaded
        val types = CodecUtil.supportedTypes
        // Only the first call scans. The flag is set before scanning, so a failed scan is never
        // retried.
        if (!codecEnd) {
            CodecUtil.codecsLoaded = true
            try {
                val mediaCodecCount: Int = MediaCodecList.getCodecCount()
                for (codecIndex in 0 until mediaCodecCount) {
                    val codecInfo: MediaCodecInfo = MediaCodecList.getCodecInfoAt(codecIndex)
                    if (codecInfo.isEncoder) {
                        codecInfo.supportedTypes.forEach {
                            val type = it
                            // Lowercased so that lookups ignore case; types reported by several
                            // encoders collapse into one key.
                            types[type.lowercase()] = true
                        }
                    }
                }
            } catch (th: Throwable) {
                // Any error is logged, and whatever the map collected before the failure is kept.
                JsonStringWriter.logWithCause("kixWyttsvxX}ti ", StringBuilder(), th, ReviewConfig.decodeString("hu1QihmeYxmp"))
            }
        }
        // True only if some encoder reported the queried type, compared without regard to case.
        return types.containsKey(queriedType.lowercase())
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
