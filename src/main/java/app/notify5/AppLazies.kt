/*
 * Holds app-wide values that are created lazily: the system NotificationManager, the application's
 * manifest meta-data Bundle, and two readers that pull integers from that Bundle. Both lazies use
 * LazyThreadSafetyMode.NONE, so first access is unsynchronized and should stay on one thread. The
 * readers read metaDataLazy on every call, so the first reader call triggers the package lookup.
 */
package app.notify5

import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Bundle
import app.activity.AppInfo
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.DatingApplication

object AppLazies {
    val notificationManagerLazy: Lazy<NotificationManager> = lazy(LazyThreadSafetyMode.NONE) {
        DatingApplication.instance.getSystemService(decodeRotated("rsxmjmgexmsr")) as NotificationManager
    }
    val metaDataLazy: Lazy<Bundle> = lazy(LazyThreadSafetyMode.NONE) {
        val ctx = DatingApplication.instance
        val pkg = AppInfo.getPackageName(ctx)
        // GET_META_DATA is needed for metaData to be filled in on the returned ApplicationInfo.
        val appInfo = ctx.packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
        appInfo.metaData
    }
    /**
     * Each reader is a private function class, so callers only see () -> Int.
     */
    val bundleIntReader: () -> Int = AppBundleIntReader()
    val altBundleIntReader: () -> Int = AltBundleIntReader()

    var magicNumber = 2931 + 12

    init {
        // The decoded value is not kept.
        ReviewConfig.decodeString("")
    }

    var emptyText: String = ReviewConfig.decodeString("")

    val pendingList: ArrayList<Any?> = arrayListOf()

    private class AppBundleIntReader : () -> Int {
        override fun invoke(): Int {
            val bundle = metaDataLazy.value
            // Bundle.getInt returns 0 when the key is missing or does not hold an int.
            return bundle.getInt(decodeRotated("gsq2ksskpi2jmvifewi2qiwwekmrk2hijeypxcrsxmjmgexmsrcgspsv"))
        }
    }

    private class AltBundleIntReader : () -> Int {
        override fun invoke(): Int {
            val bundle = metaDataLazy.value
            // Same lookup as AppBundleIntReader but with a different key, with the same 0 default.
            return bundle.getInt(decodeRotated("gsq2ksskpi2jmvifewi2qiwwekmrk2hijeypxcrsxmjmgexmsrcmgsr"))
        }
    }
}

// Reverses the character rotation applied to printable ASCII in obfuscated literals.
private fun decodeRotated(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        // Only codes 33 to 127 are rotated; the sign fix below handles negative remainders.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
