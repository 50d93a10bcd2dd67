package app.exif

import android.media.ExifInterface
import java.io.IOException

/** Reads EXIF attributes of the image file at [path]. */
class ExifReader(private val path: String) {

    /** The attribute [tag] as an int, or [defaultValue] when it is absent or the file can't be read. */
    fun readIntAttribute(defaultValue: Int, tag: String): Int =
        try {
            ExifInterface(path).getAttributeInt(tag, defaultValue)
        } catch (e: IOException) {
            defaultValue
        }
}
