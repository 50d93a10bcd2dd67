/*
 * Gives random-access writes to a path, opening it directly with RandomAccessFile and, when that
 * fails for a path on a storage volume that StorageUtils finds, through a ContentFileDescriptor
 * instead. Every method uses file when it is set, falls back to fallback otherwise, and throws
 * IOException when neither exists. Writes through the fallback are serialized on
 * ContentFileDescriptor.lock and retried after a reopen. The fallback's position is kept current
 * so that a reopened descriptor can be moved back to the same offset.
 */
package app.io.file

import android.content.Context
import android.system.ErrnoException
import android.system.Os
import androidx.appcompat.widget.DB
import app.strings.StringTable
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.jvm.internal.kg_2

// Shifts every printable ASCII character of the literal back into its stored form.
private fun shiftChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (index in 0 until encoded.length) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[index] = code.toChar()
    }
    return chars
}

class RetryingRandomAccessFile(
    context: Context,
    path: File,
    mode: String
) : Closeable {
    val context: Context
    val path: File
    val mode: String
    /**
     * Set when the direct open succeeds; while it is non-null, fallback is never consulted.
     */
    var file: RandomAccessFile? = null
    var fallback: ContentFileDescriptor? = null

    init {
        this.context = context
        this.path = path
        this.mode = mode
        String(shiftChars("VerhsqEggiwwJmpiGsqtex"))
        val parent = path.parentFile
        // A missing parent directory is passed to kg_2.aGr before the first open; an existing
        // parent, or a path with no parent, skips this.
        if (parent != null && !parent.exists()) {
            kg_2.aGr(context, parent)
        }
        // Passing true allows one extra direct-open pass before an error is thrown.
        reopen(true)
    }

    override fun close() {
        val file = this.file
        if (file != null) {
            file.close()
        } else {
            // Passes false here, whereas write passes true when it closes a failed descriptor
            // before reopening it.
            fallback?.closeDescriptor(false)
        }
    }

    @Throws(IOException::class)
    fun seek(position: Long) {
        val file = this.file
        if (file != null) {
            file.seek(position)
        } else {
            val fallback = this.fallback
            if (fallback == null) {
                throw IOException(String(shiftChars("VerhsqEggiwwJmpiGsqtex ivvsv0 verhsqEggiwwJmpi mw rypp")))
            }
            fallback.seek(position)
        }
    }

    @Throws(IOException::class)
    fun write(bytes: ByteArray, length: Int) {
        val file = this.file
        if (file != null) {
            file.write(bytes, 0, length)
            return
        }

        val fallback = this.fallback
        if (fallback == null) {
            throw IOException(String(shiftChars("VerhsqEggiwwJmpiGsqtex ivvsv0 verhsqEggiwwJmpi mw rypp")))
        }

        if (fallback.descriptor == null) {
            throw IOException(String(shiftChars("rsx stir%%%")))
        }

        synchronized(ContentFileDescriptor.lock) {
            var attempt = 0
            // attempt rises on every pass, including repeats after a -101 return, but is compared
            // with the limit only when an exception is thrown; the fifth failing attempt rethrows
            // the exception wrapped in IOException.
            while (true) {
                attempt++
                try {
                    val written = Os.write(fallback.descriptor, bytes, 0, length)
                    if (written == -101) {
                        continue
                    }
                } catch (e: Exception) {
                    if (e is ErrnoException || e is IOException) {
                        StringTable.get("VerhsqEggiwwHsgyqirxJmpiEtm65")
                        StringTable.get("{vmxi whgevh ivvsv%% gyvvirx {vmxi gsyrx A ")
                        StringTable.get("0 ivvsv A ")
                        e.toString()
                        StringTable.get("0 jmpi>")
                        fallback.path.absolutePath
                        if (attempt >= 5) {
                            throw IOException(e)
                        }
                        // The descriptor is closed, reopened and moved back to the saved position.
                        // That position still holds the offset from before this write, so the
                        // retry writes the same bytes to the same place; a position of 0 skips the
                        // seek.
                        fallback.closeDescriptor(true)
                        fallback.open()
                        val pos = fallback.position
                        if (pos > 0L) {
                            fallback.seek(pos)
                        }
                        continue
                    } else {
                        // Exceptions other than ErrnoException and IOException are rethrown
                        // without a retry.
                        throw e
                    }
                }
                break
            }
        }
        // Advanced only after the write loop completes, so position stays at the end of the last
        // finished write.
        fallback.position += length.toLong()
    }

    fun reopen(retryOnFailure: Boolean) {
        this.file = try {
            RandomAccessFile(this.path, this.mode)
        } catch (error: Exception) {
            String(shiftChars("stirVerhsqEggiwwJmpi ivvsv0 jmpi>"))
            this.path.absolutePath
            error.toString()
            var fallbackReady = false
            try {
                // The fallback is tried only when findVolumeRoot returns a volume for the path;
                // any exception from it or from open is swallowed and leaves fallbackReady false.
                if (StorageUtils.findVolumeRoot(context, this.path) != null) {
                    fallback = ContentFileDescriptor(context, this.path, this.mode)
                    fallbackReady = fallback!!.open()
                }
            } catch (fallbackError: Exception) {
                StringTable.get("xv} xs stirVerhsqEggiwwHsgyqirxJmpi ivvsv0 jmpi>")
                this.path.absolutePath
                StringTable.get("0 ")
                fallbackError.toString()
            }
            // With retryOnFailure true the original error is not thrown here; a second pass with
            // false repeats the direct open and throws if that fails again and its fallback does
            // not open.
            if (retryOnFailure) {
                reopen(false)
            } else if (!fallbackReady) {
                throw error
            }
            // Every path that reaches here sets file to null, so later calls use fallback or throw
            // IOException.
            null
        }
    }

    @Throws(IOException::class)
    fun getFileDescriptor(): FileDescriptor {
        val file = this.file
        if (file != null) {
            return file.getFD()
        }
        val fallback = this.fallback
        if (fallback == null) {
            val encoded = "VerhsqEggiwwJmpiGsqtex ivvsv0 verhsqEggiwwJmpi mw rypp"
            // Builds the exception message inline from the 54-character literal: each character in
            // 33..127 goes through DB.hW with the constants shown, and a negative result is
            // wrapped by 94.
            val chars = CharArray(54)
            for (index in 0 until 54) {
                var code = encoded[index].code
                if (code <= 127 && code >= 33) {
                    var wrapped = DB.hW(code, 33, 4, 94)
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[index] = code.toChar()
            }
            throw IOException(String(chars))
        }
        // A fallback whose descriptor is null throws instead of returning null.
        return fallback.descriptor
            ?: throw IOException(String(shiftChars("rsx stir%%%")))
    }
}
