/*
 * Maps java.io.File paths on secondary storage volumes onto Storage Access Framework document
 * trees, and offers small file helpers. findVolumeRoot builds a cached list of volume roots from
 * the app's external media directories and returns the root that contains a file. getDocumentFile
 * uses that root as a preferences key to find a stored tree URI, then walks or creates the path
 * below it. ensureDirectory and deleteFileOrDocument fall back to that document route when plain
 * file operations fail.
 */
package app.io.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import app.strings.ReviewConfig
import androidx.documentfile.provider.DocumentFile as DocumentNode
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

object StorageUtils {
    /**
     * This is null until the first findVolumeRoot call; an empty list is a computed result and is
     * not rebuilt.
     */
    var cachedVolumes: ArrayList<String>? = null

    // Closes the given instance, ignoring any IOException.
    fun closeQuietly(closeable: Closeable?) {
        try { closeable?.close() } catch (ignored: IOException) {}
    }

    fun findVolumeRoot(context: Context, file: File): String? {
        if (cachedVolumes == null) {
            val volumes = ArrayList<String>()
            val directories = ArrayList<String>()

            for (mediaDir in context.externalMediaDirs) {
                mediaDir?.let {
                    // Directories under primary external storage are skipped, so only other
                    // volumes become candidates.
                    if (!it.absolutePath.startsWith(Environment.getExternalStorageDirectory().absolutePath)) {
                        directories.add(it.absolutePath)
                    }
                }
            }

            for (path in directories) {
                val mediaFile = File(path)
                val suffixIndex = mediaFile.absolutePath.indexOf(
                    ReviewConfig.decodeString("3Erhvsmh3qihme")
                )
                // A path without the decoded marker cannot be cut down to a root, so it is
                // skipped.
                if (suffixIndex < 0) {
                    ReviewConfig.decodeString("I|xJmpiLiptiv")
                    ReviewConfig.decodeString("Yri|tigxih i|xivrep jmpi hmv> ")
                    continue
                }

                val canonicalPath = mediaFile.absolutePath.substring(0, suffixIndex)
                val realPath = try {
                    File(canonicalPath).canonicalPath
                } catch (e: IOException) {
                    ReviewConfig.decodeString("I|xJmpiLiptiv")
                    ReviewConfig.decodeString("gersrmgepTexl ivvsv> ")
                    // If canonicalisation fails, the truncated path is kept unchanged.
                    canonicalPath
                }
                volumes.add(realPath)
            }
            cachedVolumes = volumes
        }

        val volumesSnapshot = cachedVolumes?.toList() ?: emptyList()

        try {
            val resolvedPath = file.canonicalPath
            for (volume in volumesSnapshot) {
                // Matching is by string prefix on the canonical path, and the first listed volume
                // that matches wins. An IOException or no match yields null.
                if (resolvedPath.startsWith(volume)) return volume
            }
        } catch (e: IOException) {
        }
        return null
    }

    fun ensureDirectory(context: Context, dir: File): Boolean {
        if (dir.exists()) return dir.isDirectory

        if (dir.mkdirs()) return true

        // Only files on a known secondary volume can go through a document tree. Passing true
        // makes the last segment a directory too.
        findVolumeRoot(context, dir) ?: return false
        val root = getDocumentFile(dir, context, true)
        return root != null && root.exists()
    }
    fun getDocumentFile(
        file: File,
        context: Context,
        createIfNotExist: Boolean
    ): DocumentNode? {
        System.currentTimeMillis()

        val volumeRoot = findVolumeRoot(context, file) ?: return null

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The tree URI is stored under the volume root path as its key, so a volume without a
        // stored entry yields null.
        val rootUriStr = prefs.getString(volumeRoot, null)
        val treeUri = rootUriStr?.let { Uri.parse(it) } ?: return null

        val targetPath = file.canonicalPath
        val rootDocId = DocumentsContract.getTreeDocumentId(treeUri)
        val docId = if (DocumentsContract.isDocumentUri(context, treeUri)) {
            DocumentsContract.getDocumentId(treeUri)
        } else {
            rootDocId
        }

        val childUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId)
        var document: DocumentNode = DocumentNode.fromTreeUri(context, childUri) ?: return null

        if (targetPath == volumeRoot) return document

        // The extra 1 skips the single separator character that follows the root.
        val remainingPath = targetPath.substring(volumeRoot.length + 1)
        val segments = remainingPath.split(decodeEmbedded("3"))
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        for ((i, name) in segments.withIndex()) {
            var exists = document.findFile(name)
            if (exists == null) {
                // Intermediate segments always become directories. The last one becomes a
                // directory when createIfNotExist is true, otherwise a file with an empty MIME
                // type. Any failed creation returns null.
                exists =
                    if (i < segments.size - 1 || createIfNotExist) document.createDirectory(name)
                    else document.createFile("", name)
            }
            document = exists ?: return null
        }

        ReviewConfig.decodeString("I|xJmpiLiptiv")
        ReviewConfig.decodeString("kixHsgyqirxHmv xmqiA")
        System.currentTimeMillis()
        return document
    }


    fun computePartialMd5(file: File): String? {
        var md5Value: String? = null
        if (file.isFile) {
            var inputStream: FileInputStream? = null
            try {
                val digest = MessageDigest.getInstance(decodeEmbedded("QH9"))
                inputStream = FileInputStream(file)
                val buffer = ByteArray(1024)

                // 1 MiB divided by the 1024-byte buffer gives 1024. Since count is checked after
                // each read and runs from 0 to 1024, at most 1025 buffers are digested.
                val subBlockSize = (1024 * 1024).toLong() / buffer.size
                var count: Long = 0
                var bytesRead: Int

                while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1 &&
                    count <= subBlockSize
                ) {
                    digest.update(buffer, 0, bytesRead)
                    count++
                }

                val hash = BigInteger(1, digest.digest())
                // BigInteger hex drops leading zeros, so the string can be shorter than twice the
                // digest length. Any exception leaves the result null.
                md5Value = hash.toString(16)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeQuietly(inputStream)
            }
        }
        return md5Value
    }

    fun canWriteByAppend(file: File): Boolean {
        if (file.isDirectory && file.canWrite()) return true

        val fileToTest = if (file.isDirectory) {
            File(file, decodeEmbedded("ccccxiqt"))
        } else {
            file
        }

        val existedBeforeTest = fileToTest.exists()
        val outputStream: FileOutputStream
        try {
            // Append mode opens the path without truncating existing content.
            outputStream = FileOutputStream(fileToTest, true)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }
        try {
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The result is the original path's canWrite. A probe file that this test created is
        // deleted again.
        val canWrite = file.canWrite()

        if (!existedBeforeTest) {
            fileToTest.delete()
        }

        return canWrite
    }


    fun deleteFileOrDocument(file: File, doc: DocumentNode?): Boolean {
        // This parses as (exists && !delete) || exists, so a missing file or a successful delete
        // returns true. Only a file that still exists falls back to the document, where a missing
        // child also counts as success.
        if (file.exists() && !file.delete() || file.exists())
        {
            if (doc == null) return false
            val child = doc.findFile(file.name)
            return child?.delete() ?: true
        }
        return true
    }

    // Reverses the rotation applied to embedded strings over the printable ASCII range.
    private fun decodeEmbedded(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) shifted += 94
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
