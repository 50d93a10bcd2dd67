/*
 * Offers SDK version checks: a codename comparison that never matches a release build, and an
 * extension level whose SdkExtensions reads run only on API 30 and above.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * SDK version constants.
 */
object SdkVersions {
    /**
     * Always yields 0, the last expression of the run block; the extension versions read above it
     * are not kept.
     */
    val EXTENSION_LEVEL = run {
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(30) // Build.VERSION_CODES.R
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(31) // Build.VERSION_CODES.S
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(33) // Build.VERSION_CODES.TIRAMISU
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(1000000) // AD_SERVICES
        }
        0
    }

    /**
     * Both sides are upper-cased in Locale.ROOT and compared as strings, so build "Tiramisu"
     * against "t" gives true, while a "REL" build always gives false.
     */
    fun isAtLeastCodename(codename: String, buildCodename: String): Boolean {
        return "REL" != buildCodename &&
            buildCodename.uppercase(Locale.ROOT)
                .compareTo(codename.uppercase(Locale.ROOT)) >= 0
    }

    private object ExtensionVersionReader {
        fun getExtensionVersion(extension: Int): Int {
            return SdkExtensions.getExtensionVersion(extension)
        }
    }
}
