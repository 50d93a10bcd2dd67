package app.download6

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.core3.AppApplication
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Cache-root resolution.
 */
object CacheDirs {
    /**
     * Cache root directory. Preference order:
     * 1. externalCacheDir if mounted and not shared
     * 2. cacheDir
     * If that is null: external storage below Android Q, else externalCacheDir,
     * and finally cacheDir.
     */
    private val cacheRootLazy: kotlin.Lazy<String> = lazy {
        // externalCacheDir can be null when external storage is unavailable, so the chain below
        // falls back until some directory is found.
        val dir = if (
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED &&
            Environment.getExternalStorageState() != Environment.MEDIA_SHARED
        ) AppApplication.instance!!.externalCacheDir else AppApplication.instance!!.cacheDir
        (dir ?: (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Environment.getExternalStorageDirectory() else AppApplication.instance!!.externalCacheDir)
            ?: AppApplication.instance!!.cacheDir)
            .path
    }

    /**
     * Return the per-subdir cache path, creating it on disk if necessary.
     */
    fun resolveCacheDir(name: String): String {
        val rel = "/$name/"
        // The path ends with a slash so callers can append a file name directly, e.g. root
        // "/cache" and name "img" give "/cache/img/".
        val path = cacheRootLazy.value + rel
        val app = AppApplication.instance
        val f = File(path)
        // From Android Q the directory is probed by opening it through the content resolver; any
        // exception falls through to mkdirs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val fd = openFileDescriptor(app!!, f)
                if (fd != null) {
                    try { fd.close() } catch (e: IOException) { e.printStackTrace() }
                    return path
                }
            } catch (ignored: Exception) {}
        } else if (f.exists()) {
            return path
        }
        // mkdirs also returns false when the directory already exists, so that case returns the
        // root, which has no trailing slash.
        if (!f.mkdirs()) return cacheRootLazy.value
        return path
    }

    /** Opens an AssetFileDescriptor on the target file through a content or file URI. */
    @Throws(FileNotFoundException::class)
    private fun openFileDescriptor(context: Context, file: File): AssetFileDescriptor? {
        val uri = if (Build.VERSION.SDK_INT >= 24)
            // From API 24 a FileProvider URI is used, with an authority formed from the package
            // name plus a fixed suffix.
            FileProvider.getUriForFile(context, context.packageName + decode("2jmpiTvszmhiv"), file)
        else
            Uri.fromFile(file)
        return context.contentResolver.openAssetFileDescriptor(uri, decode("v"))
    }

    /** Decodes a string literal by rotating its printable ASCII characters. */
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            // Only codes 33 to 127 are changed; each moves down by 4 and wraps within 33 to 126,
            // e.g. 40 becomes 36 and 33 becomes 123.
            if (c <= 127 && c >= 33) {
                var shifted = (c - 37) % 94
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }
}
