package app.log2

import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** Content types and streams of cached web resource files. */
object MimeTypes {
    /** The MIME type that the file's extension names, or null when the platform knows none. */
    @JvmStatic
    fun contentTypeOf(path: String?): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path ?: return null)
        if (extension.isNullOrEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }

    /** A stream over the file's content. */
    @JvmStatic
    fun openContent(file: File): InputStream = FileInputStream(file)
}
