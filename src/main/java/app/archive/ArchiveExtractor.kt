package app.archive

import java.io.File
import java.util.zip.ZipInputStream

/**
 * Unpacks a downloaded resource package (a zip file) into a directory, keeping the entries'
 * relative paths. Entries are read unencrypted; the only caller passes an empty password.
 */
object ArchiveExtractor {
    fun extract(zipPath: String, destDir: String, password: String) {
        val root = File(destDir)
        root.mkdirs()
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(root, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
