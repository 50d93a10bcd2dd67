package app.game

import android.content.res.Resources
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.encoding.base64EncodeString
import java.io.File
import java.io.FileInputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Helpers for error reports, texts and files: a throwable's stack trace as text, a text size that
 * ignores the user's font scale, Base64 text and a directory written into a zip stream; and whether
 * the translation feature is on.
 */
object AppUtils {
    /** Whether the server turned the translation feature on; set once its state is fetched. */
    @JvmField
    var isActive: Boolean = false

    /** The throwable's stack trace, with its causes, as printStackTrace writes it. */
    @JvmStatic
    fun stackTraceOf(throwable: Throwable): String {
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }

    /** A text size of this many sp as drawn at a font scale of 1, whatever the user's setting. */
    @JvmStatic
    fun convertFloatToPx(value: Float): TextUnit =
        (value / Resources.getSystem().configuration.fontScale).sp

    @JvmStatic
    fun base64Encode(text: String): String = base64EncodeString(text)

    /**
     * Writes every file under the directory into the zip, each entry named by its path below the
     * directory ("a.log", "sub/b.log"); modification times are kept.
     */
    @JvmStatic
    fun zipDirectory(zip: ZipOutputStream, dir: File) {
        zipChildren(zip, dir, "")
    }

    private fun zipChildren(zip: ZipOutputStream, dir: File, prefix: String) {
        val children = dir.listFiles() ?: return
        for (child in children) {
            val name = prefix + child.name
            if (child.isDirectory) {
                zipChildren(zip, child, "$name/")
            } else {
                val entry = ZipEntry(name)
                entry.time = child.lastModified()
                zip.putNextEntry(entry)
                FileInputStream(child).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
}
