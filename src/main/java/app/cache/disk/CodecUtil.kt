package app.cache.disk

import android.media.MediaExtractor
import android.media.MediaFormat
import logging.Logger
import app.strings.ReviewConfig

/**
 * Holds the MIME types supported by the device's encoders and locates tracks in a [MediaExtractor].
 */
object CodecUtil {

    var codecsLoaded: Boolean = false
    /**
     * Keys are lowercased MIME types collected from the device's encoders by SupportedTypesLoader.
     */
    val supportedTypes = HashMap<String, Boolean>()

    init {
        SupportedTypesLoader
    }

    /**
     * Returns the index of the first track whose MIME type starts with the expected prefix, or -1 if there is none.
     */
    fun findTrackIndex(extractor: MediaExtractor): Int {
        val formatKey = ReviewConfig.decodeString("qmqi")
        val preFix = ReviewConfig.decodeString("zmhis3")
        val empty = ReviewConfig.decodeString("")
        // The lowest matching index wins. Returns -1 when there are no tracks or none match.
        for (index in 0 until extractor.trackCount) {
            val trackFormat: MediaFormat = extractor.getTrackFormat(index)
            // A track without this key uses the fallback instead of failing the scan.
            val formatValue = trackFormat.getString(formatKey) ?: empty
            if (formatValue.startsWith(preFix)) {
                Logger.info(ReviewConfig.decodeString("hu1QihmeYxmp"), ReviewConfig.decodeString("I|xvegxsv wipigxih xvego ") + index + ReviewConfig.decodeString(" ,")
                        + formatValue + ReviewConfig.decodeString("-> ") + trackFormat)
                return index
            }
        }
        return -1
    }
}
