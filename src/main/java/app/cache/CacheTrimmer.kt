package app.cache

import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * A cache folder kept under its limits by a background trim (BackgroundTask, task type 1): the
 * trim takes the files that [CacheFileFilter] admits, oldest first ([FileEntry]), and signals
 * [condition] when done. [isTrimPending] is set when a trim is asked for and cleared when it starts.
 */
class CacheTrimmer(val directory: File) {
    val lock = ReentrantLock()
    val condition: Condition = lock.newCondition()
    var isTrimPending = false

    /** Admits the cached files, not the temporary ones still being written. */
    class CacheFileFilter private constructor() : FilenameFilter {
        override fun accept(dir: File, name: String): Boolean = !name.startsWith(BUFFER_PREFIX)

        companion object {
            const val BUFFER_PREFIX = "buffer"

            @JvmField
            val instance = CacheFileFilter()
        }
    }

    /** A cached file in trim order: least recently modified first, then by name. */
    class FileEntry(val file: File) : Comparable<FileEntry> {
        private val modified = file.lastModified()

        override fun compareTo(other: FileEntry): Int = when {
            modified < other.modified -> -1
            modified > other.modified -> 1
            else -> file.compareTo(other.file)
        }
    }
}
