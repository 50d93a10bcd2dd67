/*
 * Tells whether the running process name equals the app's package name, computing that once and
 * caching the answer. It also lazily builds a Uri from the package name and decoded fixed pieces.
 * Both depend on an application context taken lazily from the RalraTia registry, which must have
 * the provider registered by first use.
 */
package app.net

import android.content.Context
import android.net.Uri
import app.device.ProcessUtil
import com.syradex.lib.ralratia.RalraTia

object PackageCheck {

    /**
     * matched means nothing until checked is true; matches() assigns matched before setting
     * checked.
     */
    var matched: Boolean = false
    var checked: Boolean = false

    val contextLazy: Context by lazy {
        lookupService<app.config3.AppProvider>(decodeShifted("ccettcnsmrxchijeypx")).getApplication()
    }

    @JvmField
    val uri: Lazy<Uri> = lazy {
        val context = contextLazy
        val segment = app.strings.ReviewConfig.decodeString("jixglcythexi")
        // The package name is placed between two decoded fixed parts, and segment is appended at
        // the end.
        Uri.parse(app.strings.ReviewConfig.decodeString("gsrxirx>33") + context.packageName + app.strings.ReviewConfig.decodeString("2GsrjmkTvszmhiv3") + segment)
    }

    fun matches(): Boolean {
        // This is double-checked: the outer test skips the lock once a result exists, and the
        // inner test keeps two racing threads from both computing it.
        if (!checked) {
            // The context is resolved outside the lock, so a lookup failure throws before
            // synchronization and again on the next call, because checked is still false.
            val context = contextLazy
            synchronized(this) {
                if (!checked) {
                    matched = context.packageName == ProcessUtil.getProcessName(context)
                    checked = true
                }
            }
        }
        return matched
    }

    // Resolves a service registered with RalraTia, caching a newly created instance
    private inline fun <reified T : Any> lookupService(name: String): T {
        var service: T? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // A null instance map skips caching, so each miss instantiates the registered class
            // again.
            var found = ralraTia.softRouterInstanceMap?.get(T::class.java, name) as? T
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(T::class.java, name) as Class<*>?
                found = serviceClass?.newInstance() as? T
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(T::class.java, name, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A null result, whether from no registration or from a swallowed exception, becomes an
        // IllegalStateException that names the requested type.
        return service ?: throw IllegalStateException("Riih mqtp " + T::class.java + " mrxivjegi")
    }

    // Rotates printable characters back by 37 within a 94-character alphabet
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                // Negative remainders are lifted by 94, so every input in 33..127 maps back into
                // 33..126.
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
}
