/*
 * Starts a config fetch when a network becomes available, but only while ConfigManager.configs is
 * still empty. The application object is resolved lazily through the RalraTia registry. The
 * private lookup helper tries a cached instance first and otherwise instantiates the registered
 * class. Service names are kept shifted in source and restored by decodeShifted at each call.
 */
package app.net

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import app.config3.AppProvider
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.cloudconfig.core.ConfigManager

/**
 * Monitors network connectivity changes and triggers config fetches.
 */
object NetworkWatcher {

    /**
     * Resolved on first access, so the provider must be registered with RalraTia by then or
     * lookupService throws.
     */
    val serviceLoader: Application by lazy {
        lookupService<AppProvider>(decodeShifted("ccettcnsmrxchijeypx")).getApplication()
    }

    var configLoaded = false

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Once configs holds any entry, later onAvailable calls do nothing; while it stays
            // empty, every newly available network calls fetchConfigs again.
            if (ConfigManager.configs.isEmpty()) {
                ConfigManager.fetchConfigs()
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }

    // Resolves a service registered with RalraTia, caching a newly created instance
    private inline fun <reified T : Any> lookupService(name: String): T {
        var service: T? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // softRouterInstanceMap may be null; then the lookup goes straight to routersMap and
            // nothing is cached, so each call creates a fresh instance.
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
        // Any failure in the try block leaves service null and ends here, including a newInstance
        // error or an as? cast that yields null for the wrong type.
        return service ?: throw IllegalStateException("Riih mqtp " + T::class.java + " mrxivjegi")
    }

    // Rotates printable characters back by 37 within a 94-character alphabet
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's % keeps the dividend's sign, so negatives are wrapped by the next
                // check: '!' (33) gives -4, then 90, then 123 '{'.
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
