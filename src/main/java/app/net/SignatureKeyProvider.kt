/*
 * Configures a KeyValueStore subclass so that isMultiProcess always answers true. Its root
 * directory is the application's package name followed by a decoded suffix. The context for that
 * name comes lazily from the RalraTia registry, so the AppProvider registration must exist by the
 * first getRootDir call.
 */
package app.net

import android.content.Context
import com.syradex.lib.ralratia.RalraTia

object SignatureKeyProvider : app.device.KeyValueStore() {

    val contextLazy: Context by lazy {
        lookupService<app.config3.AppProvider>(decodeShifted("ccettcnsmrxchijeypx")).getApplication()
    }

    override fun isMultiProcess(): Boolean = true

    /**
     * The path depends only on the package name and a fixed decoded string, so it is the same on
     * every call and in every process of the app.
     */
    override fun getRootDir(): String {
        return StringBuilder()
            .append(contextLazy.packageName)
            .append(decodeShifted("cgpsyhcgsrjmkcqqoz"))
            .toString()
    }

    // Resolves a service registered with RalraTia, caching a newly created instance
    private inline fun <reified T : Any> lookupService(name: String): T {
        var service: T? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // If the cache map is null, nothing is stored, and every lookup builds a new instance.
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
        // Exceptions caught above are only printed, so this IllegalStateException is the one
        // failure a caller sees.
        return service ?: throw IllegalStateException("Riih mqtp " + T::class.java + " mrxivjegi")
    }

    // Rotates printable characters back by 37 within a 94-character alphabet
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                // With '#' (35): 35 - 37 = -2, then % 94 gives -2, +94 gives 92, and +33 gives 125
                // '}'.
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
