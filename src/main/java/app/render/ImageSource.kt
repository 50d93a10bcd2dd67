package app.render

import android.graphics.Bitmap
import app.strings.StringTable

/**
 * One source of an animation's mixed-in content, read by ItemCollection from its config entry:
 * an image or a text, fetched from the network or from local data, and how it is drawn.
 * CachedImage takes its tag ([src]) and its fetched [thumbnail].
 * The codes are compared with the config's values in the same hidden form as its keys.
 */
class ImageSource {
    @JvmField var content: String = ""
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var kind: ImageKind = ImageKind.UNKNOWN
    @JvmField var status: ImageStatus = ImageStatus.UNKNOWN
    @JvmField var src: String = ""
    @JvmField var fallbackSrc: String = ""
    @JvmField var textColor: Int = 0
    @JvmField var textStyle: TextStyle = TextStyle.DEFAULT
    @JvmField var fitMode: FitMode = FitMode.FIT_XY

    /** The fetched bitmap of an image source; null until it is fetched. */
    @JvmField var thumbnail: Bitmap? = null

    override fun toString(): String =
        "ImageSource(content=$content, kind=$kind, status=$status, src=$src, fitMode=$fitMode, w=$width, h=$height)"

    enum class ImageKind(private val hidden: String) {
        UNKNOWN(""), IMG("mqk"), TXT("x|x");

        fun code(): String = StringTable.decodeString(hidden)
    }

    enum class ImageStatus(private val hidden: String) {
        UNKNOWN(""), NET("rix"), LOCAL("psgep");

        fun code(): String = StringTable.decodeString(hidden)
    }

    enum class FitMode(private val hidden: String) {
        FIT_XY("jmx\\]"), CENTER_FULL("girxivJypp");

        fun code(): String = StringTable.decodeString(hidden)
    }

    enum class TextStyle(private val hidden: String) {
        DEFAULT(""), BOLD("f");

        fun code(): String = StringTable.decodeString(hidden)
    }
}
