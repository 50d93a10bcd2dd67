/*
 * Streams a download through an HttpDownloadSource while copying the same bytes into a series of
 * cache files in the DownloadManager's directory. open starts the HTTP request and then the first
 * file. Each read forwards the HTTP bytes and writes them, moving to a new file whenever the
 * current one reaches maxFileSize. close finishes the last file and then closes HTTP. Each
 * finished non-empty file is registered with the manager as a CacheItem range under a lock on the
 * manager. A write error whose message matches one of two fixed texts switches caching off; any
 * other write error becomes a DownloadWriteCacheException.
 */
package app.download2

import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import app.cache.DownloadConfig
import app.cache2.CacheItem
import app.cache2.DownloadManager
import app.download.FileUtils
import app.lookup2.ServiceLocator
import com.syradex.lib.downloader.exception.DownloadHttpException
import com.syradex.lib.downloader.exception.DownloadWriteCacheException
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.kg_2

class CachedDownloadSource(
    tag: String,
    val cache: DownloadManager,
    url: String,
    offset: Long,
    length: Long,
    headers: MutableMap<String, String>,
) : DownloadSource(tag, url, offset, length) {
    /**
     * Does the network work with the same tag, url, offset and length; this class only copies its
     * bytes to disk.
     */
    val httpSource = HttpDownloadSource(tag, url, offset, length, headers)
    /**
     * Upper bound in bytes for one cache file, so a longer download is split across several files.
     */
    val maxFileSize = DownloadConfig.getBufferSize()
    var output: BufferedOutputStream? = null
    var descriptor: FileDescriptor? = null
    var cacheFile: File? = null
    /**
     * Once onWriteError sets this, open and read skip all cache work and only pass HTTP data
     * through.
     */
    var disabled = false
    /**
     * Total bytes cached across all files of this source; added to offset, it gives the download
     * position where the next file starts.
     */
    var bytesWritten = 0
    /**
     * Counts bytes in the current file only; createCacheFile resets it to 0.
     */
    var currentFileSize = 0L

    override val label: String
        get() {
            val chars = CharArray(19)
            for (i in 0 until 19) {
                var code = "LxxtGegliHexeWsyvgi"[i].code
                // Characters of the fixed text in 33..127 go through DB.hW and are wrapped back
                // into 33..126; other characters are copied unchanged.
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    @Throws(DownloadWriteCacheException::class)
    override fun open(): DownloadSource.ResponseInfo2 {
        // HTTP is opened first, so an HTTP failure creates no cache file; an IOException from the
        // file setup goes through onWriteError.
        return httpSource.open().also {
            if (disabled) return@also
            try { createCacheFile() } catch (ex: IOException) { onWriteError(ex) }
        }
    }
    @Throws(DownloadHttpException::class, DownloadWriteCacheException::class)
    override fun read(buffer: ByteArray, offset: Int): Int {
        // The count returned is the HTTP count; writing to the cache never changes it.
        val read = httpSource.read(buffer, offset)
        if (disabled) return read
        try {
            var index = 0;
            while (index < read) {
                // The current cache file is full: finish it and start the next one.
                if (currentFileSize == maxFileSize) {
                    finishFile()
                    createCacheFile()
                }
                // With no open stream, the remaining bytes are returned without being cached.
                val out = output ?: return read
                // Example: maxFileSize 100, currentFileSize 90, read 30. The first pass writes 10
                // bytes and fills the file. The second pass rolls to a new file and writes the
                // other 20.
                val bytesToWrite = minOf((read - index).toLong(), maxFileSize - currentFileSize)
                out.write(buffer, index, bytesToWrite.toInt())
                index += bytesToWrite.toInt()
                currentFileSize += bytesToWrite
                bytesWritten += bytesToWrite.toInt()
            }
        } catch (ex: IOException) {
            onWriteError(ex)
        }
        return read
    }
    @Throws(IOException::class)
    fun createCacheFile() {
        // Example: offset 1000 after 300 cached bytes gives 1300. The name then marks where this
        // file's range begins, so consecutive files line up.
        val start = offset + bytesWritten
        // Uses the same monitor as range registration in finishFile, so directory checks and
        // naming do not interleave with it.
        val file = synchronized(cache) {
            if (!cache.directory.exists()) {
                kg_2.aGr(ServiceLocator.get(), cache.directory)
            }
            File(cache.directory, CacheItem.buildFileName(start, System.currentTimeMillis(), cache.name))
        }
        cacheFile = file
        val stream = FileOutputStream(file)
        // Kept so finishFile can sync the written bytes to storage after flushing.
        descriptor = stream.fd
        output = BufferedOutputStream(stream)
        currentFileSize = 0L
    }
    @Throws(IOException::class)
    fun finishFile() {
        // With no open file there is nothing to finish, so repeated calls do nothing.
        val out = output ?: return
        try {
            out.flush()
            descriptor?.sync()
        } catch (ex: Throwable) {
            FileUtils.closeQuietly(output)
            output = null
            descriptor = null
            cacheFile?.also {
                cacheFile = null
                kg_2.az9(ServiceLocator.get(), it)
            }
            throw ex
        }
        FileUtils.closeQuietly(output)
        output = null
        descriptor = null
        val file = cacheFile ?: return
        cacheFile = null
        // Only files that received data become ranges. An empty one, such as a file opened by open
        // with no reads after it, goes to kg_2.az9 instead.
        if (file.length() > 0L) {
            synchronized(cache) {
                // When fromFile yields null, nothing is registered.
                CacheItem.fromFile(file)?.also(cache::addRange)
            }
        } else {
            kg_2.az9(ServiceLocator.get(), file)
        }
    }
    @Throws(DownloadWriteCacheException::class)
    fun onWriteError(throwable: IOException) {
        // Two message matches are non-fatal: caching stops for the rest of this source and the
        // partial file is dropped, while the download goes on.
        if (throwable.message?.let { al_2.cN(shiftChars("IRSWTG"), it, false) } == true) {
            disabled = true
            cacheFile?.also {
                try {
                    kg_2.az9(ServiceLocator.get(), it)
                } catch (ex: Exception) {
                    // Removing the partial cache file is best effort.
                }
            }
            cacheFile = null
            return
        }
        if (throwable.message?.let { al_2.cN(shiftChars("Rs wtegi pijx"), it, false) } == true) {
            disabled = true
            cacheFile?.also {
                try {
                    kg_2.az9(ServiceLocator.get(), it)
                } catch (ex: Exception) {
                    // Removing the partial cache file is best effort.
                }
            }
            cacheFile = null
            return
        }
        // Any other write error aborts and carries the file that was in use.
        throw DownloadWriteCacheException(cacheFile, throwable)
    }
    @Throws(DownloadWriteCacheException::class)
    override fun close() {
        try {
            // The last file is finished before the HTTP stream closes, and its IO errors follow
            // the same rules as during reading.
            finishFile()
        } catch (ex: IOException) {
            onWriteError(ex)
        }
        httpSource.close()
    }
}
