package app.util5

import android.content.Context
import android.net.ConnectivityManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong
import urls.UrlFiles

/** File, time and network-callback helpers. */
object FileUtils {

    /** Seconds from [startMillis] to now. */
    @JvmStatic
    fun elapsedSeconds(startMillis: Long): Double = (System.currentTimeMillis() - startMillis) / 1000.0

    /** [seconds] in whole milliseconds. */
    @JvmStatic
    fun toMillis(seconds: Double): Long = (seconds * 1000.0).roundToLong()

    /** [date] as local date and time, e.g. 2024-05-01 13:45:10. */
    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)

    /** The file at [path], or null when the path is blank. */
    @JvmStatic
    fun getFileByPath(path: String?): File? = if (path.isNullOrBlank()) null else File(path)

    @JvmStatic
    fun fileExists(path: String?): Boolean = getFileByPath(path)?.exists() == true

    /**
     * The local name of a downloaded offline package: its md5, a mark for a diff package and one
     * for a download still to be decrypted, then the extension of [url], e.g. "9e10..._diff.zip".
     * The kept and the still-encrypted copy of one package differ only in that mark.
     */
    @JvmStatic
    fun appendSuffix(md5: String?, url: String?, diff: Boolean, encrypted: Boolean): String =
        md5.orEmpty() + (if (diff) "_diff" else "") + (if (encrypted) "_enc" else "") +
            UrlFiles.extension(url.orEmpty())

    /** Deletes the file or the whole folder at [path]; true when nothing is left there. */
    @JvmStatic
    fun deletePath(path: String?): Boolean = deleteFile(getFileByPath(path))

    /** Deletes [file], with everything in it when it is a folder; true when nothing is left. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file == null || !file.exists() || file.deleteRecursively()

    /** Copies the file [source] to [target], replacing it. */
    @JvmStatic
    fun copyFile(source: File?, target: File?) {
        if (source != null && target != null) source.copyTo(target, overwrite = true)
    }

    /** Copies the folder [source] with all its content into [target]. */
    @JvmStatic
    fun copyDir(source: File?, target: File?) {
        if (source != null && target != null) source.copyRecursively(target, overwrite = true)
    }

    /** Has [callback] told of every change of the default network. */
    @JvmStatic
    fun registerNetworkCallback2(context: Context, callback: ConnectivityManager.NetworkCallback) {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(callback)
    }

    @JvmStatic
    fun unregisterNetworkCallback(context: Context?, callback: ConnectivityManager.NetworkCallback) {
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.unregisterNetworkCallback(callback)
    }
}
